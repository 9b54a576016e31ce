/*
 * Shows the last page, whose done button bounces without end. A tap opens FirstActivity and
 * finishes the host activity.
 */
package com.dorlador.screen.always.on.display.jzz_adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import android.support.v4.app.Fragment;

import com.dorlador.screen.always.on.display.R;
import com.dorlador.screen.always.on.display.activities.FirstActivity;
import com.dorlador.screen.always.on.display.classes.MyBounceInterpolator;

public class step6 extends Fragment {
    Button btnDone;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_step6, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        btnDone = getActivity().findViewById(R.id.btn_done);
        // The interpolator, repeat count and duration are set after loading, so they override
        // whatever the bounce resource sets.
        final Animation myAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.bounce);
        // Use bounce interpolator with amplitude 0.2 and frequency 50
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 50);
        myAnim.setInterpolator(interpolator);
        myAnim.setRepeatCount(Animation.INFINITE);
        // Each cycle takes 4000 ms, and with INFINITE repeats the button keeps bouncing for as
        // long as it is on screen.
        myAnim.setDuration(4000);
        btnDone.startAnimation(myAnim);


        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), FirstActivity.class);
                startActivity(intent);
                // The host activity is finished after the new one starts, so pressing back from
                // FirstActivity does not return to this page.
                getActivity().finish();
            }
        });
    }


}
