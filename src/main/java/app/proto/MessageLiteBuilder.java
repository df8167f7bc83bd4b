/*
 * Protobuf lite builder that passes a message instance to the library's Builder and adds nothing
 * of its own.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.K1_2;

public final class MessageLiteBuilder extends GeneratedMessageLite.Builder implements K1_2
{
    public MessageLiteBuilder(final GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
