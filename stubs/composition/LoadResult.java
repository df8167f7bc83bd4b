// Stands in for lottie's LottieResult as the network fetcher reads it.
package composition;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieResult;

public final class LoadResult {
    public final LottieComposition value;
    public final Throwable exception;

    public LoadResult(LottieResult<LottieComposition> result) {
        this.value = result.getValue();
        this.exception = result.getException();
    }
}
