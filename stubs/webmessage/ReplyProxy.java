// Stands in for androidx.webkit's JavaScriptReplyProxy, the peer of a reply proxy boundary object.
package webmessage;

public class ReplyProxy {
}
