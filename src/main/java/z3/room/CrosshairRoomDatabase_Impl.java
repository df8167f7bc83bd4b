package z3.room;

import crosshair.db.CrosshairSchemaCallback;

import app.crosshair.dao.SeekBarListener;

import androidx.emoji2.text.g_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import x0.j_2;

public final class CrosshairRoomDatabase_Impl extends CrosshairRoomDatabase {
    public static final int VERSION = 0;
    public volatile SeekBarListener daoInstance;

    @Override
    public final j_2 d() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        return new j_2(this, hashMap, hashMap2, "crosshair_table");
    }

    @Override
    public final g_2 e() {
        return new CrosshairSchemaCallback(this);
    }

    @Override
    public final List g(LinkedHashMap linkedHashMap) {
        return new ArrayList();
    }

    @Override
    public final Set j() {
        return new HashSet();
    }

    @Override
    public final Map k() {
        HashMap<Class<?>, List<Class<?>>> hashMap = new HashMap<>();
        hashMap.put(SeekBarListener.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final SeekBarListener getCrosshairDao() {
        if (daoInstance != null) {
            return daoInstance;
        }
        synchronized (this) {
            if (daoInstance == null) {
                daoInstance = new SeekBarListener(this);
            }
            return daoInstance;
        }
    }
}
