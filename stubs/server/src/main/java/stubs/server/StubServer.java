// Stand-in for the program's backend, for local runs and tests only: the REST calls and the
// Socket.IO events on one loopback port. It answers from what the client sends and from the flow
// in stub-flow.json; nothing is kept after stop().
package stubs.server;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOChannelInitializer;
import com.corundumstudio.socketio.SocketIOServer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import io.netty.channel.ChannelPipeline;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Starts with {@link #start(int)} (port 0 picks a free one) or, for another flow,
 * {@link #start(int, Path)}; {@link #main} runs it until killed.
 */
public final class StubServer {

    static final String JOIN_ROOM_COMPLETED = "joinRoom.completed";
    static final String JOIN_ROOM_FAILED = "joinRoom.failed";
    static final String COUNTRIES_LIST = "countries.list";
    static final String INPUT_PROCESSED = "verification.input.processed";
    static final String REUSAGE_PROFILE = "verification.reusage.profile";

    final ObjectMapper json = new ObjectMapper();
    /** The flow file: merchant, flow, inputs, countries, translations. */
    final JsonNode data;
    /** Issued access token to its claims. */
    final Map<String, JsonNode> tokens = new ConcurrentHashMap<>();
    final Map<String, Verification> verifications = new ConcurrentHashMap<>();
    /** Uploaded media by location. */
    final Map<String, byte[]> media = new ConcurrentHashMap<>();

    private final int port;
    private final SocketIOServer socket;
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor();

    /** One verification created by POST verifications, with what its inputs' calls brought. */
    static final class Verification {
        final String id;
        final String identityId;
        final String flowId;
        /** Input id to the last processed event sent for it. */
        final Map<String, ObjectNode> processed = new ConcurrentHashMap<>();
        /** Input id to the JSON body (or an upload's form fields) of the last call for it. */
        final Map<String, JsonNode> sent = new ConcurrentHashMap<>();

        Verification(String id, String identityId, String flowId) {
            this.id = id;
            this.identityId = identityId;
            this.flowId = flowId;
        }
    }

    private StubServer(int port, Path flowFile) {
        this.port = port;
        try (InputStream in = flowFile != null ? Files.newInputStream(flowFile)
                : StubServer.class.getResourceAsStream("/stub-flow.json")) {
            data = json.readTree(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        config.setAllowCustomRequests(true);
        config.setMaxHttpContentLength(64 * 1024 * 1024);
        socket = new SocketIOServer(config);
        RestHandler rest = new RestHandler(this);
        // REST requests share the port: they pass the Socket.IO handlers and are answered here.
        socket.setPipelineFactory(new SocketIOChannelInitializer() {
            @Override
            protected void addSocketioHandlers(ChannelPipeline pipeline) {
                super.addSocketioHandlers(pipeline);
                pipeline.addBefore(WRONG_URL_HANDLER, "rest", rest);
            }
        });
        socket.addEventListener("joinRoom", JsonNode.class, (client, body, ack) -> {
            String room = body == null ? null : body.path("room").asText(null);
            Verification verification = room == null ? null : verifications.get(room);
            if (verification == null) {
                client.sendEvent(JOIN_ROOM_FAILED, json.createObjectNode().put("room", room)
                        .put("error", "verification not found"));
                return;
            }
            client.joinRoom(room);
            client.sendEvent(JOIN_ROOM_COMPLETED, joinRoomAnswer(verification));
            client.sendEvent(COUNTRIES_LIST, json.createObjectNode().set("data", data.get("countries")));
            // A flow file's reusageProfile: an earlier verification found for this user, sent once the flow is loaded.
            if (data.has("reusageProfile")) {
                timer.schedule(() -> client.sendEvent(REUSAGE_PROFILE, data.get("reusageProfile")), 1, TimeUnit.SECONDS);
            }
        });
        // Device signals are accepted and acknowledged when the client asks for it.
        socket.addEventListener("trackSignals", JsonNode.class, (client, body, ack) -> {
            if (ack.isAckRequested()) ack.sendAckData("ok");
        });
        try {
            socket.start();
        } catch (RuntimeException e) {
            stop();
            throw e;
        }
    }

    public static StubServer start(int port) {
        return start(port, null);
    }

    /** Serves the flow in flowFile (shaped like stub-flow.json) instead of the bundled one. */
    public static StubServer start(int port, Path flowFile) {
        if (port == 0) {
            try (ServerSocket free = new ServerSocket(0)) {
                port = free.getLocalPort();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return new StubServer(port, flowFile);
    }

    /** The JSON body (or an upload's form fields) of the last call for an input of a verification, or null when none came. */
    public JsonNode sent(String verificationId, String inputId) {
        Verification verification = verifications.get(verificationId);
        return verification == null ? null : verification.sent.get(inputId);
    }

    public int port() {
        return port;
    }

    public void stop() {
        timer.shutdownNow();
        socket.stop();
    }

    /** The join-room answer, shaped like JoinRoomResponse: the flow and each input's state. */
    ObjectNode joinRoomAnswer(Verification verification) {
        ObjectNode answer = json.createObjectNode();
        ArrayNode inputs = answer.putArray("inputs");
        for (JsonNode input : data.get("inputs")) {
            ObjectNode done = verification.processed.get(input.get("id").asText());
            inputs.add(done != null ? done : inputState(input, 0));
        }
        answer.set("flow", data.get("flow"));
        answer.set("webContainerConfig", data.get("webContainerConfig"));
        answer.set("sdkConfig", data.get("sdkConfig"));
        answer.set("products", data.get("products"));
        answer.set("consentDetails", data.get("consentDetails"));
        return answer;
    }

    private ObjectNode inputState(JsonNode input, int status) {
        ObjectNode state = json.createObjectNode();
        state.put("id", input.get("id").asText());
        state.put("status", status);
        state.put("group", input.path("group").asInt(0));
        state.put("optional", input.path("optional").asBoolean(false));
        // An error the flow file gives the input (e.g. a detected VPN on connection-data) until its call.
        if (input.has("error")) state.set("error", input.get("error"));
        return state;
    }

    /** The flow file's entry for an input id, or null when the flow has no such input. */
    JsonNode input(String inputId) {
        for (JsonNode input : data.get("inputs")) {
            if (input.get("id").asText().equals(inputId)) return input;
        }
        return null;
    }

    /**
     * Sends the processed event for an input to the verification's room, shortly after the call
     * that brought it has been answered. processedData holds what the call sent.
     */
    void processed(Verification verification, String inputId, ObjectNode processedData) {
        ObjectNode event = inputState(input(inputId), 200);
        event.put("verificationId", verification.id);
        processedData.put("inputId", inputId);
        if (processedData.has("documentType")) event.set("documentType", processedData.get("documentType"));
        if (processedData.has("group")) event.set("group", processedData.remove("group"));
        JsonNode error = processedData.remove("error");
        event.set("data", processedData);
        if (error != null) event.set("error", error);
        else event.putNull("error");
        verification.processed.put(inputId, event);
        timer.schedule(() -> socket.getRoomOperations(verification.id).sendEvent(INPUT_PROCESSED, event),
                data.path("processedDelayMillis").asLong(300), TimeUnit.MILLISECONDS);
    }

    /** Port from the first argument, else STUB_SERVER_PORT, else 8765; a flow file may follow the port. */
    public static void main(String[] args) throws InterruptedException {
        String port = args.length > 0 ? args[0] : System.getenv().getOrDefault("STUB_SERVER_PORT", "8765");
        StubServer server = start(Integer.parseInt(port), args.length > 1 ? Path.of(args[1]) : null);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("Stub backend on http://127.0.0.1:" + server.port());
        Thread.currentThread().join();
    }
}
