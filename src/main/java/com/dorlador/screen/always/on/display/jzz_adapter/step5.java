/*
 * Shows a page whose button opens the system notification-listener settings. Access counts as
 * granted when GetNotiService appears among the running services. In that case the button reads as
 * granted, and a tap only shows a toast. The check runs when the activity is created, on every
 * tap, and on every resume, so coming back from settings updates the label.
 */
package com.dorlador.screen.always.on.display.jzz_adapter;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import android.support.v4.app.Fragment;

import com.dorlador.screen.always.on.display.R;
import com.dorlador.screen.always.on.display.jzz_services.GetNotiService;

public class step5 extends Fragment {
    Button btnNotifi;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.noti_permission, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Looked up in the host activity's view tree, not the fragment's own view. This works here
        // because by onActivityCreated the fragment's view is attached inside the activity.
        btnNotifi = getActivity().findViewById(R.id.btn_notifi);

        if (isNLServiceRunning()) {
            btnNotifi.setText("Noti Permission Granted");
        }
        btnNotifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                if (isNLServiceRunning()) {
                    Toast.makeText(getActivity(), "Permission already granted.", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
                    startActivity(intent);

                }
            }

        });
    }

    private boolean isNLServiceRunning() {
        ActivityManager manager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every running service, and the match is by the service's
        // fully qualified class name.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (GetNotiService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isNLServiceRunning()) {
            btnNotifi.setText("Noti Permission Granted");
        } else {
            // When the service is not running, the tap handler is replaced with one that opens
            // settings directly. When it is running, the handler from onActivityCreated stays in
            // place.
            btnNotifi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
                    startActivity(intent);
                }

            });
        }
    }

}
