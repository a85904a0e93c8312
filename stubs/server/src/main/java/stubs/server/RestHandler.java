// Stand-in for the program's backend, for local runs and tests only: the REST calls (sign-in,
// verifications, inputs and skips, media upload and download, translations), answered from what
// the client sends.
package stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.handler.codec.http.DefaultFullHttpResponse;
import io.netty.handler.codec.http.FullHttpRequest;
import io.netty.handler.codec.http.FullHttpResponse;
import io.netty.handler.codec.http.HttpHeaderNames;
import io.netty.handler.codec.http.HttpMethod;
import io.netty.handler.codec.http.HttpResponseStatus;
import io.netty.handler.codec.http.HttpUtil;
import io.netty.handler.codec.http.HttpVersion;
import io.netty.handler.codec.http.QueryStringDecoder;
import io.netty.handler.codec.http.multipart.Attribute;
import io.netty.handler.codec.http.multipart.DefaultHttpDataFactory;
import io.netty.handler.codec.http.multipart.FileUpload;
import io.netty.handler.codec.http.multipart.HttpPostRequestDecoder;
import io.netty.handler.codec.http.multipart.InterfaceHttpData;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HexFormat;
import java.util.List;

@ChannelHandler.Sharable
final class RestHandler extends SimpleChannelInboundHandler<FullHttpRequest> {

    private final StubServer server;
    private final SecureRandom random = new SecureRandom();

    RestHandler(StubServer server) {
        this.server = server;
    }

    /** A reply: status, content type and body. */
    private record Reply(int status, String type, byte[] body) {}

    @Override
    protected void channelRead0(ChannelHandlerContext ctx, FullHttpRequest request) {
        Reply reply;
        try {
            reply = route(request);
        } catch (Exception e) {
            reply = error(400, String.valueOf(e.getMessage()));
        }
        FullHttpResponse response = new DefaultFullHttpResponse(HttpVersion.HTTP_1_1,
                HttpResponseStatus.valueOf(reply.status()), Unpooled.wrappedBuffer(reply.body()));
        response.headers().set(HttpHeaderNames.CONTENT_TYPE, reply.type());
        HttpUtil.setContentLength(response, reply.body().length);
        boolean keepAlive = HttpUtil.isKeepAlive(request);
        HttpUtil.setKeepAlive(response, keepAlive);
        var written = ctx.writeAndFlush(response);
        if (!keepAlive) written.addListener(ChannelFutureListener.CLOSE);
    }

    private Reply route(FullHttpRequest request) throws IOException {
        QueryStringDecoder uri = new QueryStringDecoder(request.uri());
        List<String> path = new ArrayList<>();
        for (String segment : uri.path().split("/")) {
            if (!segment.isEmpty()) path.add(segment);
        }
        HttpMethod method = request.method();
        String first = path.isEmpty() ? "" : path.get(0);

        if (method.equals(HttpMethod.POST) && path.equals(List.of("oauth", "token"))) return signIn(request);
        if (first.equals("translations") && method.equals(HttpMethod.GET) && path.size() == 2) {
            return translations(path.get(1));
        }
        JsonNode claims = claims(request);
        if (claims == null) return error(401, "unauthorized");
        if (method.equals(HttpMethod.POST) && path.equals(List.of("verifications"))) {
            return createVerification(request, claims);
        }
        if (first.equals("verifications") && path.size() >= 4 && path.get(2).equals("inputs")) {
            boolean skip = path.size() == 5 && path.get(4).equals("skip") && method.equals(HttpMethod.PUT);
            boolean send = path.size() == 4 && (method.equals(HttpMethod.POST)
                    || method.equals(HttpMethod.PATCH) || method.equals(HttpMethod.PUT));
            if (skip || send) return input(request, path.get(1), path.get(3), skip);
        }
        if (first.equals("file") && path.size() == 1) {
            if (method.equals(HttpMethod.POST)) return upload(request);
            if (method.equals(HttpMethod.GET)) return download(uri);
        }
        return error(404, "no such endpoint: " + method + " " + uri.path());
    }

    /** POST oauth/token: Basic clientId, grant_type=application_key; the token carries the claims. */
    private Reply signIn(FullHttpRequest request) throws IOException {
        String authorization = request.headers().get(HttpHeaderNames.AUTHORIZATION, "");
        if (!authorization.startsWith("Basic ")) return error(401, "missing client credentials");
        String credentials = new String(Base64.getDecoder().decode(authorization.substring(6).trim()),
                StandardCharsets.UTF_8);
        String clientId = credentials.contains(":") ? credentials.substring(0, credentials.indexOf(':')) : credentials;
        QueryStringDecoder form = new QueryStringDecoder("?" + request.content().toString(StandardCharsets.UTF_8));
        if (!"application_key".equals(param(form, "grant_type"))) return error(400, "unsupported_grant_type");
        if (clientId.isEmpty()) return error(401, "missing client id");

        ObjectNode claims = server.data.get("merchant").deepCopy();
        claims.put("clientId", clientId);
        String flowId = param(form, "flow_id");
        claims.put("flowId", flowId != null ? flowId : server.data.get("flow").get("_id").asText());
        claims.put("scope", param(form, "scope"));
        claims.put("iat", System.currentTimeMillis() / 1000);
        Base64.Encoder base64 = Base64.getUrlEncoder().withoutPadding();
        String token = base64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8))
                + "." + base64.encodeToString(server.json.writeValueAsBytes(claims))
                + "." + base64.encodeToString(randomId().getBytes(StandardCharsets.UTF_8));
        server.tokens.put(token, claims);
        return json(200, server.json.createObjectNode().put("accessToken", token));
    }

    /** POST verifications: a new verification (or the one whose id the client sent) with its inputs. */
    private Reply createVerification(FullHttpRequest request, JsonNode claims) throws IOException {
        JsonNode body = body(request);
        String flowId = body.path("flowId").asText(claims.get("flowId").asText());
        String wanted = body.path("verificationId").asText("");
        StubServer.Verification verification = server.verifications.computeIfAbsent(
                wanted.isEmpty() ? randomId() : wanted,
                id -> new StubServer.Verification(id, randomId(), flowId));
        ObjectNode answer = server.json.createObjectNode();
        answer.put("id", verification.id);
        answer.put("identity", verification.identityId);
        answer.put("identityId", verification.identityId);
        answer.put("flow", verification.flowId);
        var inputs = answer.putArray("inputs");
        for (JsonNode input : server.data.get("inputs")) {
            ObjectNode entry = inputs.addObject().put("id", input.get("id").asText());
            if (input.has("data")) entry.set("data", input.get("data"));
        }
        return json(200, answer);
    }

    /** verifications/{id}/inputs/{inputId}[/skip]: accepted, then the processed event follows. */
    private Reply input(FullHttpRequest request, String verificationId, String inputId, boolean skip)
            throws IOException {
        StubServer.Verification verification = server.verifications.get(verificationId);
        if (verification == null) return error(404, "verification not found");
        if (server.input(inputId) == null) return error(404, "input not in flow: " + inputId);
        JsonNode body = body(request);
        verification.sent.put(inputId, body);
        ObjectNode processed = server.json.createObjectNode();
        processed.put("isCompleted", true);
        if (body.has("documentType")) processed.set("documentType", body.get("documentType"));
        if (skip) processed.put("skipped", true);
        // A confirmation code other than the one the flow file gives the input is answered with its wrongCodeError.
        // The email input sends its code as data.code, the phone input as data.confirmationCode.
        JsonNode data = body.path("data");
        JsonNode code = data.has("confirmationCode") ? data.path("confirmationCode") : data.path("code");
        JsonNode expected = server.input(inputId).get("confirmationCode");
        if (expected != null && code.isTextual() && !code.asText().equals(expected.asText())) {
            processed.set("error", server.input(inputId).get("wrongCodeError"));
        }
        server.processed(verification, inputId, processed);
        return json(200, server.json.createObjectNode());
    }

    /** POST file (multipart): keeps each file under a location, then the processed event follows. */
    private Reply upload(FullHttpRequest request) {
        HttpPostRequestDecoder decoder = new HttpPostRequestDecoder(new DefaultHttpDataFactory(false), request);
        try {
            ObjectNode fields = server.json.createObjectNode();
            List<FileUpload> files = new ArrayList<>();
            for (InterfaceHttpData part : decoder.getBodyHttpDatas()) {
                if (part instanceof FileUpload file) files.add(file);
                else if (part instanceof Attribute attribute) fields.put(attribute.getName(), attribute.getValue());
            }
            String verificationId = fields.path("verificationId").asText(fields.path("flowVerificationId").asText(""));
            String inputId = fields.path("inputId").asText(fields.path("mediaType").asText(""));
            StubServer.Verification verification = server.verifications.get(verificationId);
            if (verification == null) return error(404, "verification not found");
            if (server.input(inputId) == null) return error(404, "input not in flow: " + inputId);
            if (files.isEmpty()) return error(400, "no file");
            verification.sent.put(inputId, fields);
            var locations = server.json.createArrayNode();
            for (FileUpload file : files) {
                String location = verificationId + "/" + inputId + "/" + randomId() + "-" + file.getFilename();
                server.media.put(location, file.get());
                locations.add(location);
            }
            ObjectNode processed = server.json.createObjectNode();
            String page = fields.path("pageId").asText("");
            String documentType = fields.path("documentType").asText(null);
            // A front page leaves the document open unless the flow file names it single-page.
            boolean singlePage = false;
            for (JsonNode type : server.data.path("singlePageDocuments")) {
                singlePage |= type.asText().equals(documentType);
            }
            processed.put("isCompleted", !page.equals("front") || singlePage);
            if (documentType != null) processed.put("documentType", documentType);
            // The flow's document step that takes this document type gives the group the event reports.
            for (JsonNode step : server.data.path("flow").path("verificationSteps")) {
                for (JsonNode type : step.path("documents")) {
                    if (type.asText().equals(documentType)) processed.put("group", step.path("group").asInt(0));
                }
            }
            if (fields.has("country")) processed.put("countryCode", fields.get("country").asText());
            // The fields the flow file gives the input, as read from a completed document: the client asks the user to check them.
            JsonNode documentFields = server.input(inputId).get("documentFields");
            if (documentFields != null && processed.get("isCompleted").asBoolean()) {
                processed.put("isDynamicInputRequired", true);
                processed.set("documentFields", documentFields);
            }
            server.processed(verification, inputId, processed);
            return json(200, server.json.createObjectNode().set("locations", locations));
        } catch (IOException e) {
            return error(400, e.getMessage());
        } finally {
            decoder.destroy();
        }
    }

    /** GET file/?location=: the bytes uploaded under that location, or the flow file's "media" text there. */
    private Reply download(QueryStringDecoder uri) {
        String location = String.valueOf(param(uri, "location"));
        byte[] bytes = server.media.get(location);
        JsonNode served = server.data.path("media").get(location);
        if (bytes == null && served != null) bytes = served.asText().getBytes(StandardCharsets.UTF_8);
        if (bytes == null) return error(404, "no media at that location");
        return new Reply(200, "application/octet-stream", bytes);
    }

    /** GET translations/{language}[.json]: the flow file's strings for that language. */
    private Reply translations(String file) {
        String language = file.endsWith(".json") ? file.substring(0, file.length() - 5) : file;
        JsonNode strings = server.data.path("translations").get(language);
        return strings == null ? error(404, "no translations for " + language) : json(200, strings);
    }

    /** The claims of the token in the Authorization header (Bearer, or Basic as the verification call sends it). */
    private JsonNode claims(FullHttpRequest request) {
        String authorization = request.headers().get(HttpHeaderNames.AUTHORIZATION, "");
        int space = authorization.indexOf(' ');
        return space < 0 ? null : server.tokens.get(authorization.substring(space + 1).trim());
    }

    private JsonNode body(FullHttpRequest request) throws IOException {
        String text = request.content().toString(StandardCharsets.UTF_8);
        String type = request.headers().get(HttpHeaderNames.CONTENT_TYPE, "");
        return text.isBlank() || !type.contains("json") ? server.json.createObjectNode() : server.json.readTree(text);
    }

    private static String param(QueryStringDecoder decoder, String name) {
        List<String> values = decoder.parameters().get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    private String randomId() {
        byte[] bytes = new byte[12];
        random.nextBytes(bytes);
        return HexFormat.of().formatHex(bytes);
    }

    private Reply json(int status, JsonNode body) {
        try {
            return new Reply(status, "application/json", server.json.writeValueAsBytes(body));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private Reply error(int status, String message) {
        return json(status, server.json.createObjectNode().put("error", message));
    }
}
