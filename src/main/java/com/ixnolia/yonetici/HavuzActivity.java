/*
 * Shows the firm's package pool from firmalar/<code>/havuz in a RecyclerView. onCreate wires the
 * adapter with two PoolCallbacks and the fixed add button before checking the firm code, so these
 * exist even when no code is stored. With no code it shows a message and stops. With a code it
 * sets up the refresh button and swipe handling and then loads the pool, and onResume loads again.
 * loadPool uses readOnce, so each load is a single read rather than a live subscription.
 */
package com.ixnolia.yonetici;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AddPoolClickListener;
import unnamed.ButtonActionListener;
import unnamed.CollectionUtils;
import unnamed.CourierDataListener;
import unnamed.CourierSwipeCallback;
import unnamed.DbRef;
import unnamed.ListUtils;
import unnamed.Lists;
import unnamed.PoolAdapter;
import unnamed.PoolCallbacks;
import unnamed.RootPath;
import unnamed.SwipeCallbackHelper;
import unnamed.ViewHelpers;

public final class HavuzActivity extends BaseActivity {
    public static final int STABLE = 0;

    public RecyclerView recyclerView;
    public TextView txtBos;
    public PoolAdapter adapter;
    public String firmaKodu;
    /**
     * Four status keys kept in a fixed order.
     */
    public final List<String> durumlar = Lists.listOf(new String[]{"rezerve", "hazirlaniyor", "hazir", "dagitim"});

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_havuz);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerHavuz);
        txtBos = (TextView) findViewById(R.id.txtHavuzBos);

        // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps the list in normal order.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        adapter = new PoolAdapter(new PoolCallbacks(this, (byte) 0), new PoolCallbacks(this, (byte) 1));
        recyclerView.setAdapter(adapter);

        ((Button) findViewById(R.id.btnPaketEkleSabit)).setOnClickListener(new AddPoolClickListener(this, (byte) 3));

        firmaKodu = getSharedPreferences("patron", MODE_PRIVATE).getString("firmaKodu", null);
        // Without a code, the refresh button, the swipe handling and the loading are never set up,
        // and onResume also skips loading.
        if (firmaKodu == null) {
            txtBos.setText("Önce firma oluşturun");
            txtBos.setVisibility(View.VISIBLE);
            return;
        }
        View yenile = findViewById(R.id.btnHavuzYenile);
        ViewHelpers.prepare(yenile);
        yenile.setOnClickListener(new ButtonActionListener(this, firmaKodu, (byte) 3));

        // The swipe callback receives the firm code directly, not through the field.
        new SwipeCallbackHelper(new CourierSwipeCallback(this, firmaKodu, (byte) 0)).attachTo(recyclerView);

        loadPool(firmaKodu);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the first display loads the pool twice.
        if (firmaKodu != null) {
            loadPool(firmaKodu);
        }
    }

    public final void loadPool(String firmaKodu) {
        ArrayList firmalarYolu = ListUtils.arrayListOf("firmalar");
        // Each call adds a new one-time read, and the CourierDataListener handles the result.
        new DbRef(CollectionUtils.plus(RootPath.INSTANCE, firmalarYolu), null).child(firmaKodu).child("havuz")
            .readOnce(new CourierDataListener(this, (byte) 4));
    }
}
