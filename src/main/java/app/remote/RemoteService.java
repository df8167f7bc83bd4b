/*
 * Declares a remote service that takes an event listener, invokes a method by model and method ids
 * with request, session, config and client data, and executes over input messages with a
 * QueryBuilder. DEFAULT is a shared static instance.
 */
package app.remote;

import api.ApiRequest;

import session.SessionContext;

import query.QueryBuilder;
import reactive.ReactiveResult;
import client.ClientConfig;
import client.ClientInfo;
import template.core.ErrorListener;
import template.core.EventListener;

import java.util.List;

public interface RemoteService {
    void setListener(EventListener listener);
    Object invoke(
            String modelId,
            String methodId,
            ApiRequest streamObserver,
            SessionContext sessionContext,
            ClientConfig serverInfo,
            ClientInfo clientInfo,
            ErrorListener interceptorChain);
    ReactiveResult execute(
            final String outputId,
            final List inputMessages,
            final QueryBuilder generationConfig);

    NullRemoteService DEFAULT = new NullRemoteService();
}
