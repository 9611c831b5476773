// Stand-in for Android-PickerView's OnTimeSelectListener (the library is not served by Maven
// Central): called with the picked date/time when the picker's dialog is confirmed.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {

    void onTimeSelect(Date date, View v);
}
