/*
 * Final setup step: a fragment whose button asks for the phone-state permission and, once it is
 * held, opens FirstActivity and closes the host activity. The grant is acted on in two places. The
 * click handler moves on at once if the permission is already held. onResume checks again each
 * time the fragment returns to the foreground, which is what picks up a grant made in the system
 * permission dialog.
 */
package com.dorlador.screen.always.on.display.jzz_adapter;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.dorlador.screen.always.on.display.R;
import com.dorlador.screen.always.on.display.activities.FirstActivity;

public class step7 extends Fragment {

    Button btnDone;
    private static final int REQUEST_READ_PHONE_STATE = 120;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_step7, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Looked up through the activity's whole view tree rather than the fragment's own view; by
        // onActivityCreated the view returned from onCreateView has been attached.
        btnDone = getActivity().findViewById(R.id.btn_allow);
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without the permission the request goes through the host activity with code 120;
                // otherwise the step is complete and the app moves on.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_READ_PHONE_STATE);
                } else {
                    Intent intent = new Intent(getActivity(), FirstActivity.class);
                    startActivity(intent);
                    // Finishing the host takes the setup flow off the back stack, so Back from
                    // FirstActivity does not return here.
                    getActivity().finish();
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        if (requestCode == REQUEST_READ_PHONE_STATE) {
            if (grantResults.length > 0) {
                int i = grantResults[0];
            }
        }

    }


    @Override
    public void onPause() {
        super.onPause();
        Log.i("iaminp"," 7 onpause");

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("iaminp"," 7 onresune");

        // Runs on every resume, including the first, so a permission granted earlier or just now
        // in the dialog skips straight to FirstActivity.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(getActivity(), FirstActivity.class);
            startActivity(intent);
            getActivity().finish();
        }

    }


}
