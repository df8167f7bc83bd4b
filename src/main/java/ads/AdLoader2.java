package ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzj;

import app.callback.CallbackAdapter;
import app.core.CallbackDispatcher;
import app.main.MainActivityCallbacks;
import app.rewards.TimerListener;
import app.rewards.ui.RewardViewHolder;

/**
 * Built with a context, it gathers the ads consent for the main screen; built with a reward row,
 * it shows that row's countdown.
 */
public final class AdLoader2 implements TimerListener {
    /** The consent loader kept for the whole process. */
    public static AdLoader2 instance;

    public zzj consentInformation;
    public RewardViewHolder holder;

    public AdLoader2(Context context) {
        consentInformation = zza.zza(context).zzb();
    }

    public AdLoader2(RewardViewHolder holder) {
        this.holder = holder;
    }

    /** Updates the consent information; once consent is gathered the callbacks load the ads. */
    public void load(Activity activity, MainActivityCallbacks callbacks) {
        consentInformation.requestConsentInfoUpdate(activity, new CallbackDispatcher(1, activity, callbacks),
                new CallbackAdapter(callbacks, 0));
    }

    @Override
    public void onProgress(int progress, String timeLeft) {
        holder.progressBar.setProgress(progress);
        holder.timerView.setText(timeLeft);
    }

    @Override
    public void onFinished() {
        holder.progressBar.setProgress(0);
        holder.timerView.setText("00:00:00");
    }
}
