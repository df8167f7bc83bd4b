/*
 * Builds a ReactiveResult flow, or lists sessions, using a RemoteService.
 */
package app.remote;

import session.SessionContext;
import reactive.ReactiveResult;

import java.util.List;

public interface FlowFactory {
    ReactiveResult createFlow(final RemoteService client, final SessionContext session);
    List listSessions(final RemoteService client);
}
