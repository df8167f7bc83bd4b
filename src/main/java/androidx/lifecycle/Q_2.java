package androidx.lifecycle;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;

import java.util.HashMap;

import app.core2.ActivityHelper;

/**
 * Three slots under the app's renamed name. Built with a context it is the main screen's reward
 * manager: c the context, d the reward store, e the running countdowns by reward. Built with a
 * context and an anchor it is a popup menu: c the menu, e its popup helper.
 */
public final class Q_2 {
    public Object c;
    public Object d;
    public Object e;

    public Q_2(Context context) {
        c = context;
        d = new ActivityHelper(6);
        e = new HashMap<String, CountDownTimer>();
    }

    public Q_2(Context context, View anchor) {
        MenuBuilder menu = new MenuBuilder(context);
        c = menu;
        e = new MenuPopupHelper(context, menu, anchor);
    }
}
