/*
 * Request model that extends BaseRequest with a session id, item list and label.
 */
package app.plugin.channel;

import model.BaseRequest;

import java.util.ArrayList;
import java.util.Map;

public final class MessageRequest extends BaseRequest {
    public final ArrayList items;
    public final String label;
    public final String sessionId;

    public MessageRequest(String status, String documentType, String title, ArrayList states, String service, Map customData, Map executionConfig, String sessionId, String name, ArrayList items, String label) {
        // Passes null for four of the base request's parameters, which this request does not fill.
        super(status, documentType, title, states, service, null, null, null, name, null, customData, executionConfig);
        this.sessionId = sessionId;
        this.items = items;
        this.label = label;
    }
}
