/*
 * Lets the user type a message; the button opens a messaging app prefilled with a fixed address
 * and the typed text, and nothing is sent from here.
 */
package com.obreno.tanzemanbar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.actionbarsherlock.app.SherlockActivity;

public class SMSSEND extends SherlockActivity {

	Button sendSMS;
	EditText SMSBody;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sms);
		sendSMS = (Button)findViewById(R.id.sendSMS);
		SMSBody = (EditText)findViewById(R.id.smsbody);
		sendSMS.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent smsIntent = new Intent(Intent.ACTION_VIEW);
				smsIntent.setType("vnd.android-dir/mms-sms");
				smsIntent.putExtra("address", "5550100");
				// The body is read when the button is pressed, so it holds the text as it is at
				// that moment.
				smsIntent.putExtra("sms_body",SMSBody.getText().toString());
				startActivity(smsIntent);
			}
		});
	}
}
