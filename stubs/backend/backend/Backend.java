// Stand-in for the member-card app's JSON-over-HTTP backend, which can't be had: a small server on
// 127.0.0.1:8765 (the app's server-URL setting) for the routes the app posts to, answering from the
// data State keeps. Images: placeholder PNGs from images/ beside this folder, QR codes and EAN-13
// barcodes drawn with zxing. Start it on its own, from the project folder, with
//   mvn -q test-compile org.codehaus.mojo:exec-maven-plugin:3.6.4:java -Dexec.mainClass=backend.Backend -Dexec.classpathScope=test
// Tests start it in-process with start() and put the seed back with reset().
package backend;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class Backend {

    static final int PORT = 8765;
    static final Path DIR = Paths.get("stubs", "backend");
    static final Gson GSON = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE).create();

    private static HttpServer server;
    private static State state;

    private record Reply(int status, String type, byte[] body, String stamp) { }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("Backend stand-in listening on http://127.0.0.1:" + PORT);
    }

    /** Starts the server unless it runs already. */
    public static synchronized void start() throws IOException {
        if (server != null) return;
        if (state == null) reset();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/", Backend::handle);
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /** Puts every account, membership and status back as seed.json has them. */
    public static synchronized void reset() {
        try {
            state = GSON.fromJson(Files.readString(DIR.resolve("seed.json")), State.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        state.link();
    }

    /** The device (messaging token) the account's pushes go to, as its last login named it. */
    public static synchronized String device(String email) {
        return state.accounts.stream().filter(a -> a.eMail.equals(email)).findFirst().map(a -> state.devices.get(a.id)).orElse(null);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            // A server URL configured with a trailing slash gives //Route/Method.
            String path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
            synchronized (Backend.class) {
                reply = answer(exchange, path);
            }
        } catch (State.Failure f) {
            reply = new Reply(f.status, "text/plain; charset=utf-8", f.getMessage().getBytes(UTF_8), null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = new Reply(500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(UTF_8), null);
        }
        if (reply.type() != null) exchange.getResponseHeaders().set("Content-Type", reply.type());
        if (reply.stamp() != null) exchange.getResponseHeaders().set("x-timestamp", reply.stamp());
        exchange.sendResponseHeaders(reply.status(), reply.body() == null ? -1 : reply.body().length);
        if (reply.body() != null) exchange.getResponseBody().write(reply.body());
        exchange.close();
    }

    private static Reply answer(HttpExchange exchange, String path) throws IOException {
        if (exchange.getRequestMethod().equals("GET") && path.matches("Pay/Order/\\d+"))
            return orderPage(Integer.parseInt(path.substring("Pay/Order/".length())));
        if (!exchange.getRequestMethod().equals("POST")) throw State.fail("Unknown page " + path);
        State.Request r = GSON.fromJson(new String(exchange.getRequestBody().readAllBytes(), UTF_8), State.Request.class);
        if (r == null) r = new State.Request();
        State s = state;
        switch (path) {
            case "Account/Create": return json(s.create(r));
            case "Account/Forgotpwd": s.forgotPassword(r); return empty();
            case "Account/Login": return json(s.loginWithPassword(r));
            case "Account/loginCode": return json(s.loginWithCode(r));
            case "Account/loginMobile": return json(s.loginWithMobile(r));
            case "Account/LoginToken": return json(s.login(s.account(r), r.token));
            case "Account/Logout": s.logout(r); return empty();
            case "Account/Delete": s.delete(r); return empty();
            case "EditAccount/Email": return json(s.editEmail(r));
            case "EditAccount/Password": return json(s.editPassword(r));
            case "EditAccount/Person": return json(s.editPerson(r));
            case "Information/GetOffersDisabled": return json(s.offerSettings(r));
            case "Information/OfferDisable": s.toggleOffers(r); return empty();
            case "Information/Discount": return json(s.discount(r));
            case "Information/Redeem": return json(s.redeem(r));
            case "Membership/Add": return json(s.addMembership(r));
            case "Membership/Deletes": return json(s.deleteMemberships(r));
            case "Membership/GetMemberPassword": return json(s.memberCodes(r));
            case "Membership/GetDeleteList": return json(s.deleteList(r));
            case "Membership/Get": return json(s.memberships(r));
            case "Membership/VerifyMembership": return json(s.terms(r));
            case "parakey/activate": return json(s.activateKey(r));
            case "Pay/Buy":
                String page = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/Pay/Order/" + s.buy(r).id;
                return json(State.obj("Url", page));
            case "Role/Get": return json(s.roleInfo(GSON, r));
            case "Role/GetInfo": return json(s.oneInfo(GSON, r));
            case "Role/UpdateStatus": return json(s.updateStatus(r));
            case "Role/RoleInfoImage": return infoImage(s, r);
            case "Role/CardImage": return file(s.cardPage(r), r.timestamp);
            case "Role/RoleImage": return file(s.logo(r), r.timestamp);
            default: throw State.fail("Unknown route " + path);
        }
    }

    private static Reply json(Object value) {
        return new Reply(200, "application/json; charset=utf-8", GSON.toJson(value).getBytes(UTF_8), null);
    }

    private static Reply empty() {
        return new Reply(200, null, null, null);
    }

    /** The page Pay/Buy sends the member to. Billing is outside, so it reports the order unpaid. */
    private static Reply orderPage(int id) {
        State.Order order = state.orders.get(id);
        if (order == null) throw State.fail("Unknown order");
        String html = "<!DOCTYPE html><html><body><h1>Order " + order.id + "</h1><p>" + order.title
                + (order.price == null ? "" : ", " + order.price) + "</p><p>Status: unpaid</p></body></html>";
        return new Reply(200, "text/html; charset=utf-8", html.getBytes(UTF_8), null);
    }

    /** QR code (type 1), image (type 2), or the barcode of a used gift card or discount. */
    private static Reply infoImage(State s, State.Request r) throws IOException {
        if (r.consumeUi != null && !r.consumeUi.isEmpty()) {
            State.Use use = s.use(r);
            return drawn(use.code, use.ean13 ? BarcodeFormat.EAN_13 : BarcodeFormat.QR_CODE);
        }
        Object shown = s.shown(r);
        if (r.imageTypeId == 1 && shown instanceof State.Row row && row.qrCode != null) return drawn(row.qrCode, BarcodeFormat.QR_CODE);
        String image = shown instanceof State.Row row ? row.image : ((State.Company) shown).image;
        if (r.imageTypeId == 2 && image != null) return file(image, null);
        throw State.fail("No such image");
    }

    /** A placeholder image; a request that names its current timestamp gets 304. */
    private static Reply file(String name, String timestamp) throws IOException {
        Path path = DIR.resolve("images").resolve(name);
        String stamp = String.valueOf(Files.getLastModifiedTime(path).toMillis());
        if (stamp.equals(timestamp)) return new Reply(304, null, null, stamp);
        return new Reply(200, "image/png", Files.readAllBytes(path), stamp);
    }

    private static Reply drawn(String text, BarcodeFormat format) throws IOException {
        BitMatrix matrix;
        try {
            boolean qr = format == BarcodeFormat.QR_CODE;
            matrix = new MultiFormatWriter().encode(text, format, qr ? 300 : 400, qr ? 300 : 160);
        } catch (WriterException e) {
            throw State.fail("No barcode for " + text);
        }
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_BYTE_BINARY);
        for (int x = 0; x < matrix.getWidth(); x++)
            for (int y = 0; y < matrix.getHeight(); y++) image.setRGB(x, y, matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        String stamp = String.valueOf(Files.getLastModifiedTime(DIR.resolve("seed.json")).toMillis());
        return new Reply(200, "image/png", png.toByteArray(), stamp);
    }
}
