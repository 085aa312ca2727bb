/*
 * Robolectric tests of the HTTP layer against a com.sun HttpServer bound to a free local port.
 * setUp starts login and list handlers, creates TestApi through RetrofitHelper, and calls
 * HttpLibrary.init with an operator whose autoLogin posts the good password. The server keeps the
 * set of issued session tokens and a login counter, so tests can check which cookie came back and
 * how many logins happened. The two subscriber tests skip the network and feed hand-built
 * HttpResult values to onNext directly.
 */
package com.velderen.soft.httplibrary;

import android.app.Application;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.velderen.soft.httplibrary.bean.HttpPager;
import com.velderen.soft.httplibrary.bean.HttpResult;
import com.velderen.soft.httplibrary.http.HttpResultSubscribe;
import com.velderen.soft.httplibrary.http.RetrofitHelper;
import com.velderen.soft.vlearn.common.refresh.RefreshSubscribe;
import com.velderen.soft.vlearn.common.refresh.RefreshView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * 网络层: 订阅者的成功/失败分发, 会话 cookie 的保存与回传, 分页 (会话过期后的自动登录见 SessionTest).
 * 服务端是测试里起的一个小 HTTP 服务: 登录开会话, 列表要带会话 cookie, 否则回 code 401.
 * 用普通 Application, 只测网络层本身.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpLayerTest {

    /**
     * The paths are relative and resolve against the base URL, which ends in "/".
     */
    interface TestApi {
        @FormUrlEncoded
        @POST("app/login")
        Observable<HttpResult<Object>> login(@Field("passWord") String password);

        @GET("app/list")
        Observable<HttpResult<HttpPager<String>>> list(@Query("currentPage") int page, @Query("pageSize") int size);
    }

    /**
     * Five rows, so a page size of 2 gives pages [a, b], [c, d] and [e].
     */
    private static final List<String> ROWS = Arrays.asList("a", "b", "c", "d", "e");
    /**
     * Thread-safe collections are used because the handlers run on the server's dispatcher thread,
     * not the test thread.
     */
    private final Set<String> mSessions = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());
    /**
     * Counts every login request, successful or not, and also supplies the token number.
     */
    private final AtomicInteger mLogins = new AtomicInteger();
    private HttpServer mServer;
    private TestApi mApi;

    @Before
    public void setUp() throws IOException {
        // Port 0 lets the OS choose a free port, which is read back below to build the base URL.
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        mServer.createContext("/app/login", this::login);
        mServer.createContext("/app/list", this::list);
        mServer.start();
        Application app = RuntimeEnvironment.getApplication();
        mApi = RetrofitHelper.getRetrofit(app, "http://127.0.0.1:" + mServer.getAddress().getPort() + "/")
                .create(TestApi.class);
        HttpLibrary.init(app, new IHttpOperator<Object>() {
            @Override
            public Observable<HttpResult<Object>> autoLogin() {
                return mApi.login("good");
            }

            @Override
            public void onAutoLoginFailed() {
            }
        });
    }

    @After
    public void tearDown() {
        // Each test gets a new server and a new test instance, so counters restart and the first
        // token is always t1.
        mServer.stop(0);
    }

    private void login(HttpExchange exchange) throws IOException {
        mLogins.incrementAndGet();
        // The "\\A" delimiter reads the whole body as a single token, which must be exactly
        // passWord=good to succeed.
        String body = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next();
        if (body.equals("passWord=good")) {
            // The first login issues t1, the second t2, and so on.
            String token = "t" + mLogins.get();
            mSessions.add(token);
            exchange.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + token + "; Path=/; HttpOnly");
            reply(exchange, true, 200, "登录成功", null);
        } else {
            // A wrong password still gets HTTP 200, and the failure is carried in the JSON body as
            // success false with code 500.
            reply(exchange, false, 500, "密码错误", null);
        }
    }

    private void list(HttpExchange exchange) throws IOException {
        List<String> cookies = exchange.getRequestHeaders().get("Cookie");
        // Only the first Cookie header value is checked, and it must start with the session
        // cookie.
        String cookie = cookies == null ? "" : cookies.get(0);
        // substring(11) removes the 11 characters of "JSESSIONID=" and leaves the token, such as
        // t1.
        if (!cookie.startsWith("JSESSIONID=") || !mSessions.contains(cookie.substring(11))) {
            reply(exchange, false, 401, "登录已过期", null);
            return;
        }
        String query = exchange.getRequestURI().getQuery();
        // For "currentPage=2&pageSize=2" the regexes extract page 2 and size 2.
        int page = Integer.parseInt(query.replaceAll(".*currentPage=(\\d+).*", "$1"));
        int size = Integer.parseInt(query.replaceAll(".*pageSize=(\\d+).*", "$1"));
        // Clamping keeps pages past the end empty instead of failing, so page 4 with size 2 gives
        // from = min(6, 5) = 5 and sublist(5, 5).
        int from = Math.min((page - 1) * size, ROWS.size());
        Map<String, Object> pager = new LinkedHashMap<>();
        pager.put("list", ROWS.subList(from, Math.min(from + size, ROWS.size())));
        pager.put("totalRow", ROWS.size());
        pager.put("currentPage", page);
        pager.put("pageSize", size);
        reply(exchange, true, 200, "操作成功", pager);
    }

    /**
     * Every reply uses HTTP 200, and the outcome travels in the success, code, msg and result JSON
     * fields, so the client has to read the body to tell them apart.
     */
    private static void reply(HttpExchange exchange, boolean success, int code, String msg, Object result) throws IOException {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("success", success);
        out.put("code", code);
        out.put("msg", msg);
        out.put("result", result);
        byte[] bytes = new Gson().toJson(out).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        // The length is the UTF-8 byte count, which is longer than the character count for the
        // Chinese messages.
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }

    @Test
    public void sessionCookieIsKeptAndSentBack() {
        // toBlocking().first() makes the call synchronous so the assertions can run right after
        // it.
        HttpResult<Object> login = mApi.login("good").toBlocking().first();
        assertTrue(login.getSuccess());
        assertTrue(login.isCodeSucceed());
        // The stored value is the whole Set-Cookie header string, kept in default
        // SharedPreferences under "cookies_x".
        Set<String> saved = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getStringSet("cookies_x", null);
        assertEquals(Collections.singleton("JSESSIONID=t1; Path=/; HttpOnly"), saved);

        // The list handler answers 401 without a known session cookie, so success proves the saved
        // cookie was sent, and a count of 1 shows no second login happened.
        HttpResult<HttpPager<String>> page = mApi.list(1, 2).toBlocking().first();
        assertTrue(page.getSuccess());
        assertEquals(1, mLogins.get());
    }

    @Test
    public void httpResultSubscribeRoutesSuccessAndFailure() {
        final List<String> calls = new ArrayList<>();
        // Records each callback in order so the test can assert both which callbacks run and their
        // sequence.
        HttpResultSubscribe<String> subscribe = new HttpResultSubscribe<String>() {
            @Override
            public void onMessage(String message) {
                calls.add("msg:" + message);
            }

            @Override
            public void onSuccess(String result) {
                calls.add("ok:" + result);
            }

            @Override
            public void onFailed(Throwable throwable) {
                calls.add("fail:" + throwable.getMessage());
            }
        };
        subscribe.onNext(result(true, "成功", "x"));
        subscribe.onNext(result(true, "没有数据", null));
        subscribe.onNext(result(false, "无权限", "x"));
        // onMessage runs first every time. A success with a result reaches onSuccess, while a
        // success with a null result and a failure both reach onFailed with the message.
        assertEquals(Arrays.asList("msg:成功", "ok:x", "msg:没有数据", "fail:没有数据", "msg:无权限", "fail:无权限"), calls);
    }

    @Test
    public void refreshSubscribeRoutesPagesEmptyAndErrors() {
        final List<String> calls = new ArrayList<>();
        // A dynamic proxy records each RefreshView call as its method name plus its arguments and
        // returns null.
        RefreshView view = (RefreshView) Proxy.newProxyInstance(RefreshView.class.getClassLoader(),
                new Class[]{RefreshView.class}, (proxy, method, args) -> {
                    calls.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
                    return null;
                });
        RefreshSubscribe<HttpResult<HttpPager<String>>> subscribe = new RefreshSubscribe<HttpResult<HttpPager<String>>>(view, false) {
            @Override
            public void onSucceed(HttpResult<HttpPager<String>> response) {
                calls.add("succeed" + response.getResult().getList());
            }
        };
        HttpPager<String> pager = new HttpPager<>();
        pager.setList(Arrays.asList("c", "d"));
        pager.setTotalRow(5);
        pager.setCurrentPage(2);
        pager.setPageSize(2);
        subscribe.onNext(result(true, "成功", pager));
        // setPageParam receives total rows, current page and page size, here 5, 2 and 2, before
        // onSucceed.
        assertEquals(Arrays.asList("setPageParam[5, 2, 2]", "succeed[c, d]"), calls);

        calls.clear();
        pager.setList(new ArrayList<String>());
        subscribe.onNext(result(true, "成功", pager));
        // An empty list still sets the page parameters but shows the empty page instead of calling
        // onSucceed.
        assertEquals(Arrays.asList("setPageParam[5, 2, 2]", "showEmptyPage"), calls);

        calls.clear();
        subscribe.onNext(result(false, "Failed to connect to 127.0.0.1", pager));
        // The connection-failure message is replaced by a readable text with a false flag,
        // followed by onLoadMoreCompleted, and onSucceed is not called.
        assertEquals(Arrays.asList("showErrorPage[false, 无法连接到服务器]", "onLoadMoreCompleted"), calls);
    }

    /**
     * Builds a result without a code, so only success, msg and result drive the subscribers.
     */
    private static <T> HttpResult<T> result(boolean success, String msg, T value) {
        HttpResult<T> result = new HttpResult<>();
        result.setSuccess(success);
        result.setMsg(msg);
        result.setResult(value);
        return result;
    }
}
