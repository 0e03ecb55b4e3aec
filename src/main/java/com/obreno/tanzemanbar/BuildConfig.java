package com.obreno.tanzemanbar;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
