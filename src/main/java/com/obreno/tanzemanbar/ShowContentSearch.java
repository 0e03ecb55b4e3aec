/*
 * Declares an activity with no members of its own.
 */
package com.obreno.tanzemanbar;

import com.actionbarsherlock.app.SherlockActivity;

public class ShowContentSearch extends SherlockActivity {
}
