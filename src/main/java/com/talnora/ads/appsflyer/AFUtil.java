package com.talnora.ads.appsflyer;

import android.content.Context;

import com.talnora.core.db.EfunDatabase;

import java.util.Calendar;

/**
 * The AppsFlyer events' stored flags: which registrations were reported, and the first visit's
 * time for the next-day login event.
 */
public class AFUtil {
    private static final String FILE = "efun_af.db";

    public static boolean getAddRegState(Context context, String accountType) {
        return EfunDatabase.getSimpleBoolean(context, FILE, "REG_" + accountType);
    }

    public static void setAddRegState(Context context, String accountType, boolean added) {
        EfunDatabase.saveSimpleInfo(context, FILE, "REG_" + accountType, added);
    }

    public static boolean getNextDayLoginState(Context context) {
        return EfunDatabase.getSimpleBoolean(context, FILE, "NEXT_DAY_LOGIN");
    }

    public static void setNextDayLoginState(Context context, boolean added) {
        EfunDatabase.saveSimpleInfo(context, FILE, "NEXT_DAY_LOGIN", added);
    }

    /** 0 until the first visit is saved. */
    public static long getNextDayLoginTime(Context context) {
        return EfunDatabase.getSimpleLong(context, FILE, "NEXT_DAY_LOGIN_TIME");
    }

    public static void setNextDayLoginTime(Context context, long time) {
        EfunDatabase.saveSimpleInfo(context, FILE, "NEXT_DAY_LOGIN_TIME", time);
    }

    /** True when today is the calendar day after the one of time. */
    public static boolean isTimeSatisfy(Context context, long time) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(time);
        day.add(Calendar.DAY_OF_YEAR, 1);
        Calendar now = Calendar.getInstance();
        return now.get(Calendar.YEAR) == day.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR);
    }
}
