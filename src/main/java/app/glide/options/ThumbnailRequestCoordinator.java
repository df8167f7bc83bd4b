/*
 * Runs a full image request and a thumbnail request as one, under a lock object the caller
 * supplies. begin starts only the full request. When a request other than thumb reports failure,
 * the thumbnail starts as a fallback, and only a thumbnail failure is passed up to the parent.
 * Each child's progress is kept in fullState and thumbState, and the can-checks ask the parent
 * first and then look at those states.
 */
package app.glide.options;

public final class ThumbnailRequestCoordinator implements RequestParent, TouchListener {

    /**
     * Both children must be assigned before use, since the methods call them without null checks.
     */
    public volatile TouchListener full;
    public volatile TouchListener thumb;

    /**
     * May be null; when set it is cast to RequestParent at each use, and this coordinator is
     * passed up as the request.
     */
    public final Object parent;
    public final Object lock;

    // states: 1 running, 2 paused, 3 cleared, 4 succeeded, 5 failed
    public int fullState = 3;
    /**
     * Both states start at 3, cleared.
     */
    public int thumbState = 3;

    public ThumbnailRequestCoordinator(Object lock, RequestParent parent) {
        this.lock = lock;
        this.parent = parent;
    }

    @Override
    public final boolean isAnyResourceSet() {
        synchronized (this.lock) {
            boolean result = full.isAnyResourceSet() || thumb.isAnyResourceSet();
            return result;
        }
    }

    @Override
    public final boolean isEquivalentTo(TouchListener touchListener) {
        if (touchListener instanceof ThumbnailRequestCoordinator) {
            ThumbnailRequestCoordinator other = (ThumbnailRequestCoordinator) touchListener;
            return full.isEquivalentTo(other.full) && thumb.isEquivalentTo(other.thumb);
        } else {
            return false;
        }
    }

    @Override
    public final void onRequestSuccess(TouchListener request) {
        // The parent is told even when request matches neither child.
        synchronized (this.lock) {
            if (request.equals(full)) {
                fullState = 4;
            } else if (request.equals(thumb)) {
                thumbState = 4;
            }
            if (parent != null) {
                ((RequestParent) parent).onRequestSuccess(this);
            }
        }
    }

    @Override
    public final void clear() {
        // The full request is cleared every time; the thumbnail is cleared only when it is not
        // already in state 3.
        synchronized (this.lock) {
            this.fullState = 3;
            this.full.clear();
            if (this.thumbState != 3) {
                this.thumbState = 3;
                this.thumb.clear();
            }

        }
    }

    @Override
    public final void onRequestFailed(TouchListener request) {
        // For example, with fullState 1 and thumbState 3, a failure of full sets fullState 5 and
        // starts thumb; a later thumb failure sets thumbState 5 and notifies the parent.
        synchronized (this.lock) {
            if (!request.equals(this.thumb)) {
                this.fullState = 5;
                if (this.thumbState != 1) {
                    this.thumbState = 1;
                    this.thumb.begin();
                }

            } else {
                this.thumbState = 5;
                if (this.parent != null) {
                    ((RequestParent) this.parent).onRequestFailed(this);
                }

            }
        }
    }

    @Override
    public final boolean canSetImage(TouchListener request) {
        synchronized (this.lock) {
            // The full request may set the image, or the thumbnail once the full one has failed,
            // and only when the parent allows it or there is no parent.
            return (this.parent == null || ((RequestParent) this.parent).canSetImage(this))
                    && (request.equals(this.full) || (this.fullState == 5 && request.equals(this.thumb)));
        }
    }

    @Override
    public final boolean canNotifyCleared(TouchListener request) {
        // The full request may notify while it has not failed. After it fails, only the thumbnail
        // may notify, and only once thumbState is 4 or 5.
        synchronized (this.lock) {
            boolean result = false;

            if (this.parent == null || ((RequestParent) this.parent).canNotifyCleared(this)) {
                boolean fullRequest = fullState != 5 && request.equals(full);

                if (fullState == 5 && request.equals(thumb)) {
                    fullRequest = thumbState == 4 || thumbState == 5;
                }

                if (fullRequest) {
                    result = true;
                }

            }

            return result;
        }
    }

    @Override
    public final boolean isComplete() {
        boolean result;
        synchronized (this.lock) {
            // True only when both states are 3.
            result = fullState == 3 && thumbState == 3;
        }

        return result;
    }

    @Override
    public final RequestParent getRoot() {
        // Follows parents up to the top; without a parent, this coordinator is the root.
        RequestParent lc;
        synchronized (lock) {
            if (parent != null) {
                lc = ((RequestParent) parent).getRoot();
            } else {
                lc = this;
            }
        }

        return lc;
    }

    @Override
    public final void begin() {
        // Does nothing while the full request is already running.
        synchronized (this.lock) {
            if (this.fullState != 1) {
                this.fullState = 1;
                this.full.begin();
            }

        }
    }

    @Override
    public final boolean canNotifyStatusChanged(TouchListener request) {
        synchronized (lock) {
            return parent == null || ((RequestParent) parent).canNotifyStatusChanged(this);
        }
    }

    @Override
    public final boolean isRunning() {
        boolean result;
        synchronized (this.lock) {
            result = this.fullState == 1 || this.thumbState == 1;
        }
        return result;
    }

    @Override
    public final boolean isResourceSet() {
        synchronized (lock) {
            boolean result = this.fullState == 4 || this.thumbState == 4;

            return result;
        }
    }

    @Override
    public final void pause() {
        // Only running requests move to paused; requests in other states are untouched.
        synchronized (this.lock) {
            if (this.fullState == 1) {
                this.fullState = 2;
                this.full.pause();
            }

            if (this.thumbState == 1) {
                this.thumbState = 2;
                this.thumb.pause();
            }

        }
    }
}
