/*
 * Stand-in for the app's backend server, for local runs and tests: the push/config host
 * (BaseConfit.base_Push_Url, served under /push/): app config, help/news, push registration and
 * tags, ad log, install report, error-log upload, and the plain pages the app opens in a WebView.
 */
package stubserver;

import stubserver.Http.Req;
import stubserver.Http.Res;
import stubserver.Store.*;

import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Routes push-host paths, lowercased before matching, to handlers that read and change the shared
 * Store: the seeded config, news, channels and pages, plus the device, tag, ad log, install and
 * error log records it keeps. An Api.Halt thrown by a handler is answered with the response it
 * carries, and an unmatched path gets a 404 JSON envelope. Every push action needs a pushid, and
 * joining a tag or switching pushes on or off needs a device first registered through
 * updatepushid. Reading a news article or page increments its hits count.
 */
final class PushApi {
    private final Store st;

    PushApi(Store st) { this.st = st; }

    Res handle(Req r, String path) {
        String p = path.toLowerCase(Locale.ROOT);
        Matcher m;
        try {
            if (p.matches("/api/index/vcnew(/.*)?")) return Http.json(200, Api.ok("", st.seed.appconfig));
            if ((m = Pattern.compile("/api/news/newslist/category_id/(\\d+)(\\.html)?").matcher(p)).matches()) return newsList(r, Integer.parseInt(m.group(1)));
            if ((m = Pattern.compile("/api/news/newsinfo/id/(\\d+)(\\.html)?").matcher(p)).matches()) return newsInfo(Integer.parseInt(m.group(1)));
            if (p.matches("/api/push/getchannels(\\.html)?")) return channels(r);
            if (p.startsWith("/api/push/")) return Http.json(200, push(r, p.substring(10)));
            if (p.matches("/api/index/adlog(\\.html)?")) return Http.json(200, record(st.adlogs, r));
            if (p.matches("/api/installreport/appinstall_add(\\.html)?")) return Http.json(200, record(st.installs, r));
            if (p.matches("/api/errlog/add(\\.html)?")) return Http.json(200, errlog(r));
            if ((m = Pattern.compile("/index/index/(xieyi|yinsi|sdklist|personinfo|appdown)(/appid/\\d+)?(\\.html)?").matcher(p)).matches()) return page(r, m.group(1));
            if ((m = Pattern.compile("/index/news/info/id/(\\d+)(\\.html)?").matcher(p)).matches()) return article(r, Integer.parseInt(m.group(1)));
            if (p.matches("/index/suggest/add(\\.html)?")) return suggestForm(r);
            if (p.matches("/index/suggest/index(\\.html)?")) return suggestPage(r);
        } catch (Api.Halt h) {
            return h.res;
        }
        return Http.json(404, Api.env(0, "接口不存在: " + path, null));
    }

    // ---- help / news (list: {rows, total}; article: code 0 is success, as the app's HelpInfoActivity reads it)

    private List<News> news(int category) {
        List<News> l = st.seed.news.stream().filter(n -> n.category_id == category && "normal".equals(n.status)).collect(Collectors.toList());
        l.sort(Comparator.comparingInt((News n) -> n.weigh).thenComparingInt(n -> n.id).reversed());
        return l;
    }

    private News news(int id, boolean any) {
        for (News n : st.seed.news) if (n.id == id && (any || "normal".equals(n.status))) return n;
        return null;
    }

    private Map<String, Object> newsJson(News n, boolean full) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("category_id", n.category_id);
        o.put("createtime", n.createtime);
        o.put("hits", n.hits);
        o.put("id", n.id);
        if (full) o.put("newscontent", n.newscontent);
        o.put("newstitle", n.newstitle);
        o.put("status", n.status);
        o.put("status_text", "normal".equals(n.status) ? "正常" : "隐藏");
        if (full) o.put("updatetime", n.updatetime);
        o.put("weigh", n.weigh);
        return o;
    }

    private Res newsList(Req r, int category) {
        List<News> l = news(category);
        int off = Math.max(0, r.i("offset", 0)), lim = r.i("limit", 10) <= 0 ? 10 : r.i("limit", 10);
        List<Object> rows = l.subList(Math.min(off, l.size()), Math.min(l.size(), off + lim)).stream().map(n -> newsJson(n, false)).collect(Collectors.toList());
        return Http.json(200, Api.ok("", Map.of("rows", rows, "total", l.size())));
    }

    private Res newsInfo(int id) {
        News n = news(id, false);
        if (n == null) return Http.json(200, Api.env(404, "文章不存在", null));
        n.hits++;
        return Http.json(200, Api.env(0, "ok", newsJson(n, true)));
    }

    // ---- push

    private Res channels(Req r) {
        String pf = r.s("platform");
        List<Map<String, String>> rows = new ArrayList<>();
        for (Channel c : st.seed.channels) {
            if (!c.platform.isEmpty() && !c.platform.equalsIgnoreCase(pf)) continue;
            Map<String, String> o = new LinkedHashMap<>();
            o.put("channelid", c.channelid); o.put("channelname", c.channelname);
            o.put("channeldesc", c.channeldesc); o.put("thirdchannelid", c.thirdchannelid);
            rows.add(o);
        }
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("rows", rows);
        o.put("total", rows.size());
        return Http.json(200, o);
    }

    private Map<String, Object> push(Req r, String action) {
        String id = r.s("pushid");
        if (id.isEmpty()) throw Api.no("缺少pushid");
        Device d = st.devices.get(id);
        switch (action) {
            case "updatepushid":
                if (d == null) { d = new Device(); d.pushid = id; st.devices.put(id, d); }
                d.platform = r.s("plateform").isEmpty() ? r.s("platform") : r.s("plateform");
                d.version = r.s("version");
                d.uniqueid = r.s("UniqueId");
                return Api.ok("设备已登记", Map.of("pushid", id));
            case "tagadd":
                st.pushTags.putIfAbsent(tag(r), new LinkedHashSet<>());
                return Api.ok("标签已添加", Map.of("tagname", tag(r)));
            case "tagaddmembers":
                if (d == null) throw Api.no("设备未登记");
                st.pushTags.computeIfAbsent(tag(r), k -> new LinkedHashSet<>()).add(id);
                return Api.ok("已加入标签", Map.of("tagname", tag(r), "count", st.pushTags.get(tag(r)).size()));
            case "tagremovemembers": {
                Set<String> s = st.pushTags.get(tag(r));
                if (s == null || !s.remove(id)) throw Api.no("设备不在该标签中");
                return Api.ok("已移出标签", Map.of("tagname", tag(r), "count", s.size()));
            }
            case "updatepushonoff":
                if (d == null) throw Api.no("设备未登记");
                d.onoff = "0".equals(r.s("pushonoff")) ? "0" : "1";
                return Api.ok("0".equals(d.onoff) ? "推送已关闭" : "推送已开启", Map.of("pushonoff", d.onoff));
            default: throw Api.no("接口不存在: " + action);
        }
    }

    private static String tag(Req r) {
        if (r.s("tagname").isEmpty()) throw Api.no("缺少标签名");
        return r.s("tagname");
    }

    private Map<String, Object> record(List<Map<String, String>> into, Req r) {
        if (r.p.isEmpty()) throw Api.no("参数为空");
        Map<String, String> o = new LinkedHashMap<>(r.p);
        o.put("addtime", Store.now());
        into.add(o);
        return Api.ok("已记录", Map.of("count", into.size()));
    }

    private Map<String, Object> errlog(Req r) {
        Map<String, String> o = new LinkedHashMap<>(r.p);
        r.files.forEach((k, f) -> {
            o.put(k, f.filename);
            o.put(k + "_content", new String(f.data, StandardCharsets.UTF_8));
        });
        if (o.isEmpty()) throw Api.no("日志内容为空");
        o.put("addtime", Store.now());
        st.errlogs.add(o);
        return Api.ok("日志已上传", Map.of("count", st.errlogs.size()));
    }

    // ---- pages

    private Res page(Req r, String name) {
        Map<String, String> pg = st.seed.pages.getOrDefault(name, Map.of("title", name, "body", ""));
        StringBuilder b = new StringBuilder(pg.getOrDefault("body", ""));
        if (name.equals("personinfo")) {
            Member m = st.member((int) Api.num(r.s("userid").replace("?", "")));
            b.append("<table>");
            String[][] rows = m == null ? new String[][]{{"设备标识", r.s("deviceid")}}
                    : new String[][]{{"用户ID", "" + m.userid}, {"用户名", m.username}, {"昵称", m.petname},
                    {"手机号", m.mobile.isEmpty() ? "未绑定" : m.mobile.substring(0, 3) + "****" + m.mobile.substring(7)},
                    {"头像", st.url(m.upic)}, {"注册时间", m.regtime}, {"设备标识", r.s("deviceid")}};
            for (String[] row : rows) b.append("<tr><th>").append(row[0]).append("</th><td>").append(Http.esc(row[1])).append("</td></tr>");
            b.append("</table>");
        }
        return Http.html(pg.getOrDefault("title", name), b.toString());
    }

    private Res article(Req r, int id) {
        News n = news(id, true);
        if (n == null) return Http.html("文章不存在", "<p>文章不存在</p>");
        n.hits++;
        Member m = st.member((int) Api.num(r.s("userid")));
        String extra = id == 1 && m != null ? "<p>" + Http.esc(m.petname) + (m.winplay ? " 已加入,编号 " + m.thirduserid + ",当前积分 " + m.jifen : " 尚未加入") + "</p>" : "";
        return Http.html(n.newstitle, n.newscontent + extra);
    }

    private Res suggestForm(Req r) {
        String body = "<form method=\"get\" action=\"" + st.base + "/api/sitesuggest/add\">"
                + "<input type=\"hidden\" name=\"appid\" value=\"" + Http.esc(r.s("deviceid")) + "\">"
                + "<input type=\"hidden\" name=\"re\" value=\"" + Http.esc(r.s("devicestr")) + "\">"
                + "<select name=\"qttype\"><option value=\"1\">功能建议</option><option value=\"2\">问题反馈</option><option value=\"3\">其他</option></select>"
                + "<textarea name=\"jieshao\"></textarea><button type=\"submit\">提交</button></form>"
                + "<p><a href=\"" + st.base + "/push/index/suggest/index?deviceid=" + Http.esc(r.s("deviceid")) + "\">我的反馈</a></p>";
        return Http.html("意见反馈", body);
    }

    private Res suggestPage(Req r) {
        StringBuilder b = new StringBuilder("<ul>");
        for (Suggest s : st.suggests)
            if (s.appid.equals(r.s("deviceid")))
                b.append("<li>").append(Http.esc(s.addtime)).append(" ").append(Http.esc(s.jieshao))
                        .append(s.answer.isEmpty() ? " (待回复)" : "<br>回复: " + Http.esc(s.answer)).append("</li>");
        return Http.html("我的反馈", b.append("</ul>").toString());
    }
}
