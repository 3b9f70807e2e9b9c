/*
 * Runs a MockWebServer over HTTPS that answers from the JSON data it is given. start installs the
 * dispatcher, starts the server and sets SERVER_ADDRESS to its host and port. The
 * get_server_messages.php path returns the messages for view_name whose ids are not in omit[]. Any
 * other request must be a POST whose first path segment names a registered service, or it gets
 * 404. For such a request, the message header is read, the service writes its result field inside
 * a REPLY that keeps the call's name and sequence id, and any exception becomes a 500. readRequest
 * keeps only argument 1 when it is a struct and skips every other field. The certificate is made
 * once per JVM and written to a temporary PKCS12 trust store, which the javax.net.ssl properties
 * name.
 */
package org.valrivik.standin;

import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.TType;
import com.microsoft.thrifty.protocol.BinaryProtocol;
import com.microsoft.thrifty.protocol.FieldMetadata;
import com.microsoft.thrifty.protocol.MessageMetadata;
import com.microsoft.thrifty.protocol.Protocol;
import com.microsoft.thrifty.service.TMessageType;
import com.microsoft.thrifty.transport.Transport;
import com.microsoft.thrifty.util.ProtocolUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.valrivik.platform.android.io.StrictBinaryProtocol;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;
import okio.Buffer;

/**
 * STAND-IN SERVER: not the real server, which is not part of this code. It serves HTTPS on
 * localhost, answers each plugin's Thrift calls from a data file (see sample-data.json) and the
 * server messages, keeps what the app changes in memory, and computes every reply from the request.
 */
public class StandInServer {

    /**
     * One plugin's Thrift calls: reads the arguments from in and writes the result struct to out.
     */
    public interface Service {
        void call(String method, Protocol in, Protocol out) throws IOException;
    }

    private static HeldCertificate certificate;

    private final MockWebServer server = new MockWebServer();
    private final Map<String, Service> services = new HashMap<>();
    private final JSONObject data;

    public StandInServer(JSONObject data) {
        this.data = data;
        services.put("beacons", new BeaconsService(data.optJSONObject("beacons")));
        services.put("news", new NewsService(data.optJSONObject("news")));
        services.put("isacademia", new IsaService(data.optJSONObject("isacademia")));
        services.put("events", new EventsService(data.optJSONObject("events")));
        services.put("food", new FoodService(data.optJSONObject("food")));
    }

    public static JSONObject readData(String path) throws IOException, JSONException {
        return new JSONObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
    }

    /**
     * Starts serving, and points the app at this server: SERVER_ADDRESS is set to it and the
     * JVM (the device) trusts its certificate, as a phone would have it installed.
     */
    public StandInServer start() throws Exception {
        server.useHttps(new HandshakeCertificates.Builder().heldCertificate(certificate()).build().sslSocketFactory(), false);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                try {
                    return answer(request);
                } catch (Exception e) {
                    e.printStackTrace();
                    return new MockResponse().setResponseCode(500);
                }
            }
        });
        server.start();
        System.setProperty("SERVER_ADDRESS", server.getHostName() + ":" + server.getPort());
        return this;
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    public int requestCount() {
        return server.getRequestCount();
    }

    public RecordedRequest takeRequest() throws InterruptedException {
        return server.takeRequest();
    }

    /**
     * One certificate per JVM, so a client made for an earlier server still trusts the next.
     */
    private static synchronized HeldCertificate certificate() throws Exception {
        if (certificate == null) {
            certificate = new HeldCertificate.Builder().addSubjectAlternativeName("localhost").build();
            KeyStore trusted = KeyStore.getInstance("PKCS12");
            trusted.load(null, null);
            trusted.setCertificateEntry("stand-in", certificate.certificate());
            File file = File.createTempFile("stand-in-trust", ".p12");
            file.deleteOnExit();
            try (FileOutputStream out = new FileOutputStream(file)) {
                trusted.store(out, "stand-in".toCharArray());
            }
            System.setProperty("javax.net.ssl.trustStore", file.getPath());
            System.setProperty("javax.net.ssl.trustStorePassword", "stand-in");
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        }
        return certificate;
    }

    private MockResponse answer(RecordedRequest request) throws Exception {
        HttpUrl url = request.getRequestUrl();
        if (url.encodedPath().equals("/backend/get_server_messages.php")) {
            return new MockResponse().setBody(serverMessages(url.queryParameter("view_name"), url.queryParameterValues("omit[]")).toString());
        }
        Service service = services.get(url.pathSegments().get(0));
        if (service == null || !"POST".equals(request.getMethod())) {
            return new MockResponse().setResponseCode(404);
        }
        Protocol in = new BinaryProtocol(transport(request.getBody()));
        MessageMetadata call = in.readMessageBegin();
        Buffer reply = new Buffer();
        Protocol out = new StrictBinaryProtocol(transport(reply));
        out.writeMessageBegin(call.name, TMessageType.REPLY, call.seqId);
        out.writeStructBegin("result");
        service.call(call.name, in, out);
        out.writeFieldStop();
        out.writeStructEnd();
        out.writeMessageEnd();
        return new MockResponse().setHeader("Content-Type", "application/x-thrift").setBody(reply);
    }

    private JSONArray serverMessages(String viewName, List<String> omit) throws JSONException {
        JSONArray all = data.optJSONArray("server_messages");
        JSONArray res = new JSONArray();
        for (int i = 0; all != null && i < all.length(); i++) {
            JSONObject m = all.getJSONObject(i);
            if (m.getString("view_name").equals(viewName) && !omit.contains(m.getString("id"))) {
                res.put(m);
            }
        }
        return res;
    }

    private static Transport transport(Buffer buffer) {
        return new Transport() {
            @Override
            public int read(byte[] bytes, int offset, int count) {
                return buffer.read(bytes, offset, count);
            }

            @Override
            public void write(byte[] bytes, int offset, int count) {
                buffer.write(bytes, offset, count);
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
    }

    /**
     * Reads a call's arguments and gives its argument 1, the request struct (null if absent).
     */
    public static <T> T readRequest(Protocol in, Adapter<T, ?> adapter) throws IOException {
        T request = null;
        in.readStructBegin();
        for (FieldMetadata field = in.readFieldBegin(); field.typeId != TType.STOP; field = in.readFieldBegin()) {
            if (field.fieldId == 1 && field.typeId == TType.STRUCT) {
                request = adapter.read(in);
            } else {
                ProtocolUtil.skip(in, field.typeId);
            }
            in.readFieldEnd();
        }
        in.readStructEnd();
        return request;
    }

    /**
     * Writes the call's result, field 0 of the result struct.
     */
    public static <T> void writeResult(Protocol out, Adapter<T, ?> adapter, T result) throws IOException {
        out.writeFieldBegin("success", 0, TType.STRUCT);
        adapter.write(out, result);
        out.writeFieldEnd();
    }
}
