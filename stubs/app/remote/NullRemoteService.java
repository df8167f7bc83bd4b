// Stands in for a renamed remote-call library's service that is not connected: it keeps no
// listener and its calls give no result.
package app.remote;

import java.util.List;

import api.ApiRequest;
import client.ClientConfig;
import client.ClientInfo;
import query.QueryBuilder;
import reactive.ReactiveResult;
import session.SessionContext;
import template.core.ErrorListener;
import template.core.EventListener;

public final class NullRemoteService implements RemoteService {
    @Override
    public void setListener(EventListener listener) {
    }

    @Override
    public Object invoke(String modelId, String methodId, ApiRequest streamObserver, SessionContext sessionContext,
            ClientConfig serverInfo, ClientInfo clientInfo, ErrorListener interceptorChain) {
        return null;
    }

    @Override
    public ReactiveResult execute(String outputId, List inputMessages, QueryBuilder generationConfig) {
        return null;
    }
}
