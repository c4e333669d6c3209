package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.e.comm.managers.GDTAdSdk;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the GDT ad SDK's native ad loader. Answers on the main looper: onNoAD before
 * GDTAdSdk.init or for an empty position id, else count ads (at least one) built from the request.
 */
public class NativeUnifiedAD {
    public interface NativeADUnifiedListener {
        void onADLoaded(List<NativeUnifiedADData> ads);

        void onNoAD(int code, String message);
    }

    private final Context context;
    private final String posId;
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadData(int count) {
        Runnable answer;
        if (!GDTAdSdk.isInitFor(context)) {
            answer = () -> listener.onNoAD(2001, "sdk not initialised");
        } else if (TextUtils.isEmpty(posId)) {
            answer = () -> listener.onNoAD(4001, "empty position id");
        } else {
            answer = () -> {
                List<NativeUnifiedADData> ads = new ArrayList<>();
                for (int i = 0; i < Math.max(1, count); i++) {
                    ads.add(new NativeUnifiedADData(posId, i));
                }
                listener.onADLoaded(ads);
            };
        }
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
