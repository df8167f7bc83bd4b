// Stands in for androidx.webkit's factory of a boundary object's peer (JavaScriptReplyProxyImpl's creation callable).
package support;

import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface;

import webmessage.ReplyProxy;

public final class PeerFactory implements Callable<Object> {
    public final IsomorphicObjectBoundaryInterface boundary;
    public final int kind;

    public PeerFactory(IsomorphicObjectBoundaryInterface boundary, int kind) {
        this.boundary = boundary;
        this.kind = kind;
    }

    @Override
    public Object call() {
        return new ReplyProxy();
    }
}
