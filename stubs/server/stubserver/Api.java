/*
 * Stand-in for the app's backend server, for local runs and tests: the main API (BaseConfit.baseUrl,
 * /api/... and /addons/notice/...) and the older form calls posted to the base with c= and a=.
 * Every answer is worked out from the stored state and the request.
 */
package stubserver;

import stubserver.Http.Req;
import stubserver.Http.Res;
import stubserver.Http.Upload;
import stubserver.Store.*;

import java.text.SimpleDateFormat;
import java.util.*;
import java.util.function.ToIntFunction;
import java.util.stream.Collectors;

/**
 * All state lives in the shared Store and no outside service is contacted: verification codes go
 * to standard output, pay calls only build order data locally, and ad-reward checks are refused.
 */
final class Api {
    interface H { Object run(Req r) throws Exception; }

    /** Ends a handler early with a finished answer. */
    static final class Halt extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final transient Res res;
        Halt(Res res) { super(null, null, false, false); this.res = res; }
    }

    private final Store st;
    private final Map<String, H> routes = new HashMap<>();

    Api(Store st) {
        this.st = st;
        // member / login
        on("/api/member/getyzm", r -> sendCode(r.s("mobile"), r.s("event")));
        on("/api/member/regbymobile", this::register);
        on("/api/member/logincheck", this::login);
        on("/api/user/resetpwd", this::resetPwd);
        on("/api/member/info", r -> ok("", st.memInfo(auth(r))));
        on("/api/member/changepwd", this::changePwd);
        on("/api/member/changemobile", this::changeMobile);
        on("/api/member/memberedit", this::memberEdit);
        on("/api/member/zhuxiao", this::cancelAccount);
        on("/api/member/qqlogin", r -> thirdLogin(r, true));
        on("/api/member/wxlogin", r -> thirdLogin(r, false));
        on("/api/member/qqbind", r -> thirdBind(r, true));
        on("/api/member/wxbind", r -> thirdBind(r, false));
        on("/api/member/qqcancelbind", r -> thirdUnbind(auth(r), true));
        on("/api/member/wxcancelbind", r -> thirdUnbind(auth(r), false));
        on("/api/member/djinfo", r -> ok("", st.djInfo(need(st.member(r.i("userid", 0)), "用户不存在"))));
        on("/api/member/list", this::djList);
        on("/api/member/jiliadcheck", this::rewardCheck);
        on("/api/member/grouplist", r -> ok("", st.seed.groups.stream().map(this::groupJson).collect(Collectors.toList())));
        on("/api/member/jifenlog", r -> logList(r, "jifen"));
        on("/api/member/coinlog", r -> logList(r, "coin"));
        on("/api/songtag/list", this::tagList);
        // songs
        on("/api/songlist/list", this::songList);
        on("/api/songlist/info", this::songInfo);
        on("/api/songlist/down_bycoin", this::download);
        on("/api/songlist/down_byvip", this::download);
        on("/api/songlist/down_byjf", this::download);
        on("/api/songlist/downcache_byjf", this::download);
        on("/api/songdownlist/list", this::downloadList);
        on("/api/songlist/list_mysong", this::mySongs);
        on("/api/songlist/del", this::deleteSongs);
        on("/api/songlist/edit", this::editSong);
        on("/api/songlist/appaddsong", this::uploadSong);
        on("/api/songlist/playcount", this::playCount);
        on("/api/search/list", this::hotWords);
        on("/api/songfavlist/add", this::favAdd);
        on("/api/songfavlist/list", this::favList);
        on("/api/songfavlist/del", this::favDel);
        // follows
        on("/api/friendlist/isattion", r -> following(auth(r), r.i("attion_userid", 0)) != null ? ok("已关注", fans(r)) : env(0, "未关注", fans(r)));
        on("/api/friendlist/attion", this::follow);
        on("/api/friendlist/unattion", this::unfollow);
        on("/api/friendlist/list", r -> followList(r, false));
        on("/api/friendlist/fans", r -> followList(r, true));
        // albums
        on("/api/albumlist/list", r -> albumList(r, null));
        on("/api/albumlist/mylist", r -> albumList(r, "mine"));
        on("/api/albumlist/myfavlist", r -> albumList(r, "fav"));
        on("/api/albumlist/info", r -> ok("", st.albumJson(album(r))));
        on("/api/albumlist/albumsonglist", this::albumSongs);
        on("/api/albumlist/submit", r -> albumSave(r, false));
        on("/api/albumlist/update", r -> albumSave(r, true));
        on("/api/albumlist/delete", this::albumDelete);
        on("/api/albumlist/fav", this::albumFav);
        on("/api/albumlist/unfav", this::albumUnfav);
        on("/api/albumlist/isfav", r -> albumFavIndex(auth(r), album(r)) >= 0 ? ok("已收藏", null) : env(0, "未收藏", null));
        on("/api/albumlist/zan", r -> albumVote(r, true));
        on("/api/albumlist/bad", r -> albumVote(r, false));
        // comments: song comments and the DJ guestbook
        on("/api/songbbs/list", r -> bbsList(r, "song"));
        on("/api/songbbs/zan", r -> bbsVote(r, "song", true));
        on("/api/songbbs/bad", r -> bbsVote(r, "song", false));
        on("/api/songbbs/postcomment", r -> bbsPost(r, "song"));
        on("/api/memberbbs/list", r -> bbsList(r, "member"));
        on("/api/memberbbs/zan", r -> bbsVote(r, "member", true));
        on("/api/memberbbs/bad", r -> bbsVote(r, "member", false));
        on("/api/memberbbs/postcomment", r -> bbsPost(r, "member"));
        // pay, withdraw
        on("/api/alipay/getorder", r -> order(r, false));
        on("/api/pay/app_wx_getorder", r -> order(r, true));
        on("/api/withdraw/withdraw", r -> { auth(r); return ok("", st.seed.withdraw); });
        on("/api/withdraw/withdrawlog", this::withdrawLog);
        on("/api/withdraw/submit", this::withdrawSubmit);
        // suggestions, notices, upload
        on("/api/sitesuggest/add", this::suggestAdd);
        on("/api/sitesuggest/list", this::suggestList);
        on("/api/sitesuggest/info", this::suggestInfo);
        on("/addons/notice/api/index", this::noticeList);
        on("/addons/notice/api/unread", this::noticeUnread);
        on("/api/common/upload", this::commonUpload);
    }

    private void on(String path, H h) { routes.put(path.toLowerCase(Locale.ROOT), h); }

    Res handle(Req r, String path) throws Exception {
        try {
            if (path.equals("/")) return r.p.containsKey("c") ? Http.json(200, legacy(r)) : Http.html("stub server", "<p>API root</p>");
            H h = routes.get(path.toLowerCase(Locale.ROOT));
            if (h == null) return Http.json(404, env(0, "接口不存在: " + path, null));
            Object o = h.run(r);
            return o instanceof Res ? (Res) o : Http.json(200, o);
        } catch (Halt h) {
            return h.res;
        }
    }

    // ---- envelope and guards

    static Map<String, Object> env(int code, String msg, Object data) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("code", code);
        o.put("msg", msg);
        o.put("time", String.valueOf(Store.epoch()));
        o.put("data", data);
        return o;
    }

    static Map<String, Object> ok(String msg, Object data) { return env(1, msg.isEmpty() ? "ok" : msg, data); }

    static Halt no(String msg) { return new Halt(Http.json(200, env(0, msg, null))); }

    /** The member of the token header; HTTP 401 when it is missing or unknown. */
    Member auth(Req r) {
        Member m = st.byToken(r.token());
        if (m == null) throw new Halt(Http.json(401, env(401, "请登录后操作", null)));
        return m;
    }

    static <T> T need(T o, String msg) { if (o == null) throw no(msg); return o; }

    static double num(String s) { try { return Double.parseDouble(s); } catch (Exception e) { return 0; } }

    static List<Integer> ids(String s) {
        List<Integer> l = new ArrayList<>();
        for (String p : s.split("[,|\\s]+")) if (p.matches("\\d+")) l.add(Integer.parseInt(p));
        return l;
    }

    static <T> List<T> sorted(List<T> l, ToIntFunction<T> key, Req r) {
        Comparator<T> c = Comparator.comparingInt(key);
        l.sort("asc".equalsIgnoreCase(r.s("order")) ? c : c.reversed());
        return l;
    }

    Member byMobile(String mobile) { for (Member m : st.members) if (mobile.equals(m.mobile)) return m; return null; }

    static void checkMobile(String mobile) { if (!mobile.matches("1\\d{10}")) throw no("手机号格式不正确"); }

    static void checkPassword(String pwd) { if (pwd.length() < 6 || pwd.length() > 30) throw no("密码长度必须在6-30位之间"); }

    String store(Upload u, String kind, int id) {
        String name = u.filename == null ? "" : u.filename;
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]", "") : "bin";
        String path = "/uploads/" + kind + id + "." + ext;
        st.uploads.put(path, u);
        return path;
    }

    // ---- member

    Object sendCode(String mobile, String event) {
        checkMobile(mobile);
        Member owner = byMobile(mobile);
        if (("register".equals(event) || "changemobile".equals(event) || "bindmobile".equals(event)) && owner != null) throw no("该手机号已被使用");
        if ("resetpwd".equals(event) && owner == null) throw no("该手机号未注册");
        String code = st.code();
        st.sms.put(mobile + "|" + event, new String[]{code, String.valueOf(System.currentTimeMillis() + 600_000)});
        st.lastSms.put(mobile, code);
        // A real backend would pass this code to an SMS gateway. Here it is only printed and kept
        // in st.sms and st.lastSms, so a local run has to read it from the console.
        System.out.println("[stubserver] SMS to " + mobile + " (" + event + "): " + code);
        return ok("验证码已发送", null);
    }

    void checkCode(String mobile, String event, String code) {
        String[] c = st.sms.get(mobile + "|" + event);
        if (c == null || !c[0].equals(code) || Long.parseLong(c[1]) < System.currentTimeMillis()) throw no("验证码不正确或已过期");
        st.sms.remove(mobile + "|" + event);
    }

    Member newMember(String username, String petname) {
        Member m = new Member();
        m.userid = st.id();
        m.username = username;
        m.petname = petname;
        m.password = "";
        m.regtime = Store.now();
        m.createtime = Store.epoch();
        m.upic = "/media/img/user" + m.userid + ".png";
        m.yqcode = Integer.toString(m.userid * 7919 + 100000, 36).toUpperCase(Locale.ROOT);
        st.members.add(m);
        return m;
    }

    Object register(Req r) {
        String mobile = r.s("mobile"), pwd = r.s("password"), yqm = r.s("yqm");
        checkMobile(mobile);
        if (byMobile(mobile) != null || st.byName(mobile) != null) throw no("该手机号已注册");
        checkPassword(pwd);
        if (!yqm.isEmpty() && st.members.stream().noneMatch(x -> yqm.equalsIgnoreCase(x.yqcode))) throw no("邀请码不正确");
        checkCode(mobile, "register", r.s("captcha"));
        Member m = newMember(mobile, "用户" + mobile.substring(7));
        m.mobile = mobile;
        m.password = Store.md5(pwd);
        return ok("注册成功", st.loginData(m, st.newToken(m)));
    }

    Object login(Req r) {
        Member m = st.byName(r.s("username"));
        if (m == null || !m.password.equals(Store.md5(r.s("password")))) throw no("用户名或密码错误");
        return ok("登录成功", st.loginData(m, st.newToken(m)));
    }

    Object resetPwd(Req r) {
        String mobile = r.s("mobile"), pwd = r.s("newpassword");
        Member m = need(byMobile(mobile), "该手机号未注册");
        checkPassword(pwd);
        checkCode(mobile, "resetpwd", r.s("captcha"));
        m.password = Store.md5(pwd);
        st.tokens.values().removeIf(id -> id == m.userid);
        return ok("密码重置成功", null);
    }

    Object changePwd(Req r) {
        Member m = auth(r);
        if (!m.password.equals(Store.md5(r.s("oldpassword")))) throw no("旧密码不正确");
        if (!r.s("newpassword").equals(r.s("renewpassword"))) throw no("两次输入的密码不一致");
        checkPassword(r.s("newpassword"));
        m.password = Store.md5(r.s("newpassword"));
        return ok("密码修改成功", st.loginData(m, r.token()));
    }

    Object changeMobile(Req r) {
        Member m = auth(r);
        String mobile = r.s("mobile");
        checkMobile(mobile);
        Member other = byMobile(mobile);
        if (other != null && other != m) throw no("该手机号已被使用");
        checkCode(mobile, "changemobile", r.s("captcha"));
        m.mobile = mobile;
        return ok("手机号绑定成功", st.loginData(m, r.token()));
    }

    Object memberEdit(Req r) {
        Member m = auth(r);
        if (r.p.containsKey("username")) {
            String v = r.s("username");
            if (!v.matches("[A-Za-z0-9_]{3,30}")) throw no("用户名须为3-30位字母、数字或下划线");
            Member other = st.byName(v);
            if (other != null && other != m) throw no("用户名已存在");
            m.username = v;
        } else if (r.p.containsKey("petname")) {
            String v = r.s("petname");
            if (v.isEmpty() || v.length() > 30) throw no("昵称长度须为1-30个字");
            m.petname = v;
        } else if (r.p.containsKey("instr")) {
            if (r.s("instr").length() > 200) throw no("简介不能超过200字");
            m.instr = r.s("instr");
        } else throw no("没有要修改的内容");
        return ok("修改成功", st.loginData(m, r.token()));
    }

    Object cancelAccount(Req r) {
        Member m = auth(r);
        st.members.remove(m);
        st.tokens.values().removeIf(id -> id == m.userid);
        st.favs.removeIf(f -> f.userid == m.userid);
        st.follows.removeIf(f -> f.userid == m.userid || f.attion_userid == m.userid);
        return ok("账号已注销", null);
    }

    Member byOpenid(String openid, boolean qq) {
        for (Member m : st.members) if (openid.equals(qq ? m.qqopenid : m.wxopenid)) return m;
        return null;
    }

    Object thirdLogin(Req r, boolean qq) {
        String openid = r.s("openid");
        if (openid.isEmpty()) throw no("授权信息不完整");
        Member m = byOpenid(openid, qq);
        if (m == null) {
            m = newMember("", r.s("nickname").isEmpty() ? (qq ? "QQ用户" : "微信用户") : r.s("nickname"));
            m.username = (qq ? "qq_" : "wx_") + m.userid;
            if (r.s("headimgurl").startsWith("http")) m.upic = r.s("headimgurl");
            if (qq) m.qqopenid = openid; else m.wxopenid = openid;
        }
        return ok("登录成功", st.loginData(m, st.newToken(m)));
    }

    Object thirdBind(Req r, boolean qq) {
        Member m = auth(r);
        String openid = r.s("openid");
        if (openid.isEmpty()) throw no("授权信息不完整");
        Member other = byOpenid(openid, qq);
        if (other != null && other != m) throw no(qq ? "该QQ已绑定其他账号" : "该微信已绑定其他账号");
        if (qq) m.qqopenid = openid; else m.wxopenid = openid;
        return ok("绑定成功", st.memInfo(m));
    }

    Object thirdUnbind(Member m, boolean qq) {
        if ((qq ? m.qqopenid : m.wxopenid).isEmpty()) throw no(qq ? "未绑定QQ" : "未绑定微信");
        if (m.mobile.isEmpty() && m.password.isEmpty()) throw no("请先绑定手机号再解绑");
        if (qq) m.qqopenid = ""; else m.wxopenid = "";
        return ok("解绑成功", st.memInfo(m));
    }

    Object djList(Req r) {
        String dj = r.s("djcheck");
        List<Member> l = st.members.stream().filter(m -> dj.isEmpty() || dj.equals(m.djcheck)).collect(Collectors.toList());
        String sort = r.s("sort");
        sorted(l, m -> sort.equals("songnum") ? st.songnum(m.userid) : sort.equals("fsnum") ? st.fsnum(m.userid)
                : sort.equals("jifen") ? m.jifen : m.userid, r);
        return ok("", Store.page(l.stream().map(st::djListItem).collect(Collectors.toList()), r.i("page", 1), r.i("limit", 20), false));
    }

    /** The reward of an ad video is checked with the ad network, which cannot be had here: refused, nothing granted. */
    Object rewardCheck(Req r) {
        auth(r);
        throw no("奖励校验失败");
    }

    Map<String, Object> groupJson(Group g) {
        @SuppressWarnings("unchecked") Map<String, Object> o = Http.GSON.fromJson(Http.GSON.toJson(g), LinkedHashMap.class);
        o.put("groupimg", st.url(g.groupimg));
        return o;
    }

    Object logList(Req r, String kind) {
        Member m = auth(r);
        List<Map<String, Object>> l = new ArrayList<>();
        for (Store.Log x : st.logs) {
            if (x.userid != m.userid || !x.kind.equals(kind)) continue;
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("addtime", x.addtime);
            o.put("detail", x.detail);
            o.put("id", x.id);
            o.put(kind.equals("jifen") ? "jifen" : "count", x.amount);
            o.put("otherid", x.otherid);
            l.add(0, o);
        }
        return ok("", Store.page(l, r.i("page", 1), r.i("limit", 20), false));
    }

    Object tagList(Req r) {
        String show = r.s("appshow");
        List<Map<String, Object>> l = new ArrayList<>();
        List<Tag> tags = new ArrayList<>(st.seed.tags);
        if (r.s("sort").equals("id")) sorted(tags, t -> t.id, r);
        for (Tag t : tags) {
            if (!show.isEmpty() && !show.equals(String.valueOf(t.appshow))) continue;
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("appshow", t.appshow);
            o.put("appshow_text", t.appshow == 1 ? "显示" : "隐藏");
            o.put("appshowname", t.appshowname);
            o.put("id", t.id);
            o.put("tagshowkey", t.tagshowkey);
            l.add(o);
        }
        return ok("", Store.page(l, r.i("page", 1), r.i("limit", 100), false).get("result"));
    }

    // ---- songs

    /** Songs of a list key: all/newsong/hotsong/download/songfav, free, recommend/mrjx, hotshare,
     * kushiyaki/chinese/foreign (sortid 1/2/3), remix (songfg 1), taglistNN. */
    static boolean inSort(Song s, String sort) {
        switch (sort) {
            case "free": return s.songgetk == 0;
            case "recommend": case "mrjx": return "1".equals(s.tj);
            case "hotshare": return s.sharenum > 0;
            case "kushiyaki": return s.sortid == 1;
            case "chinese": return s.sortid == 2;
            case "foreign": return s.sortid == 3;
            case "remix": return s.songfg == 1;
            default: return !sort.startsWith("taglist") || s.tags.contains((int) num(sort.substring(7)));
        }
    }

    int songKey(Song s, String key) {
        switch (key) {
            case "songfav": case "keep": return st.favnum(s.songid);
            case "sttimeday": return s.sttimeday;
            case "sttimeweek": return s.sttimeweek;
            case "sttimemonth": return s.sttimemonth;
            case "sharenumall": case "sharenumweek": case "hotshare": return s.sharenum;
            case "songdownhits": case "songdownkwl": case "download": return s.songdownhits;
            case "hotsong": return s.sttimeweek;
            default: return s.songid; // songid, songaddtime, newsong
        }
    }

    Map<String, Object> songPage(List<Song> l, Req r, String key) {
        sorted(l, s -> songKey(s, key), r);
        List<Object> out = l.stream().map(st::songJson).collect(Collectors.toList());
        return ok("", Store.page(out, r.i("page", 1), r.i("limit", 20), true));
    }

    Object songList(Req r) {
        String sort = r.s("songsort"), key = r.s("searchkey").toLowerCase(Locale.ROOT);
        int dj = r.i("songuserid", 0);
        List<Song> l = new ArrayList<>();
        for (Song s : st.songs) {
            if (!"1".equals(s.songcheck) || (dj > 0 && s.userid != dj) || !inSort(s, sort)) continue;
            Member m = st.member(s.userid);
            if (!key.isEmpty() && !s.songname.toLowerCase(Locale.ROOT).contains(key)
                    && (m == null || !m.petname.toLowerCase(Locale.ROOT).contains(key))) continue;
            l.add(s);
        }
        if (!key.isEmpty() && r.i("page", 1) == 1) searched(r.s("searchkey"), !l.isEmpty());
        String by = !r.s("orderby").isEmpty() ? r.s("orderby") : !r.s("sort").isEmpty() ? r.s("sort") : sort;
        return songPage(l, r, by);
    }

    void searched(String word, boolean found) {
        for (Keyword k : st.seed.keywords) if (k.keyword.equalsIgnoreCase(word)) { k.yhits++; if (found) k.thits++; return; }
        Keyword k = new Keyword();
        k.id = st.id(); k.keyword = word; k.yhits = 1; k.thits = found ? 1 : 0;
        st.seed.keywords.add(k);
    }

    Object hotWords(Req r) {
        List<Keyword> l = st.seed.keywords.stream().filter(k -> "1".equals(k.isshow)).collect(Collectors.toList());
        sorted(l, k -> r.s("sort").equals("thits") ? k.thits : r.s("sort").equals("id") ? k.id : k.yhits, r);
        List<Object> out = new ArrayList<>();
        for (Keyword k : l) {
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("id", k.id); o.put("isshow", k.isshow); o.put("isshow_text", "显示");
            o.put("keyword", k.keyword); o.put("thits", k.thits); o.put("yhits", k.yhits);
            out.add(o);
        }
        return ok("", Store.page(out, r.i("page", 1), r.i("limit", 30), false));
    }

    Object songInfo(Req r) {
        Song s = st.song(r.i("songid", 0));
        Member m = st.byToken(r.token());
        if (s == null || (!"1".equals(s.songcheck) && (m == null || m.userid != s.userid))) throw no("歌曲不存在或未通过审核");
        Map<String, Object> o = st.songJson(s);
        o.remove("heat");
        return ok("", o);
    }

    Object download(Req r) {
        Member m = st.byToken(r.token());
        if (m == null) return env(401, "请登录后下载", null);
        Song s = need(st.song(r.i("songid", 0)), "歌曲不存在");
        if (!"1".equals(s.songcheck) && s.userid != m.userid) throw no("歌曲未通过审核");
        String type = r.path.substring(r.path.lastIndexOf('/') + 1).toLowerCase(Locale.ROOT);
        boolean owned = s.userid == m.userid || st.downloads.stream().anyMatch(d -> d.userid == m.userid && d.songid == s.songid);
        if (!owned && s.songgetk > 0) {
            if (!type.equals("down_bycoin") && "1".equals(s.onlyone)) throw no("独家作品仅支持金币下载");
            switch (type) {
                case "down_bycoin":
                    if (m.usercount < s.songgetk) throw no("您的金币不足,需要" + s.songgetk + "金币");
                    m.usercount -= s.songgetk;
                    st.log(m, "coin", -s.songgetk, "下载歌曲:" + s.songname, s.songid);
                    break;
                case "down_byvip": {
                    int g = st.groupOf(m);
                    if (g <= 1) throw no(m.groupid > 1 ? "您的VIP会员已过期" : "您的VIP权限不足,请开通VIP会员");
                    Group grp = st.group(g);
                    String today = Store.now().substring(0, 10);
                    long used = st.downloads.stream().filter(d -> d.userid == m.userid && d.type.equals(type) && d.addtime.startsWith(today)).count();
                    if (grp != null && grp.groupdownnum > 0 && used >= grp.groupdownnum) throw no("今日VIP下载次数不足");
                    break;
                }
                default: {
                    int cost = s.songgetk * (type.equals("down_byjf") ? 100 : 10);
                    if (m.jifen < cost) throw no("您的积分不足,需要" + cost + "积分");
                    m.jifen -= cost;
                    st.log(m, "jifen", -cost, "下载歌曲:" + s.songname, s.songid);
                }
            }
        }
        Download d = new Download();
        d.userid = m.userid; d.songid = s.songid; d.type = type; d.addtime = Store.now();
        st.downloads.add(d);
        s.songdownhits++;
        String ext = type.equals("downcache_byjf") ? "m4a" : "mp3";
        Member dj = st.member(s.userid);
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("jifen", m.jifen);
        o.put("petname", dj == null ? "" : dj.petname);
        o.put("songid", s.songid);
        o.put("songname", s.songname);
        o.put("songrmurl", st.songUrl(s, ext));
        o.put("songtype", ext);
        o.put("songuserid", String.valueOf(s.userid));
        o.put("upic", dj == null ? "" : st.url(dj.upic));
        o.put("usercount", String.valueOf(m.usercount));
        return ok("获取下载地址成功", o);
    }

    Object downloadList(Req r) {
        Member m = auth(r);
        List<Song> l = new ArrayList<>();
        for (int i = st.downloads.size() - 1; i >= 0; i--) {
            Song s = st.song(st.downloads.get(i).songid);
            if (st.downloads.get(i).userid == m.userid && s != null && !l.contains(s)) l.add(s);
        }
        List<Object> out = l.stream().map(st::songJson).collect(Collectors.toList());
        return ok("", Store.page(out, r.i("page", 1), r.i("limit", 20), true));
    }

    Object mySongs(Req r) {
        Member m = auth(r);
        return songPage(st.songs.stream().filter(s -> s.userid == m.userid).collect(Collectors.toList()), r, r.s("sort"));
    }

    Object deleteSongs(Req r) {
        Member m = auth(r);
        List<Integer> ids = ids(r.s("ids"));
        List<Song> gone = st.songs.stream().filter(s -> s.userid == m.userid && ids.contains(s.songid)).collect(Collectors.toList());
        if (gone.isEmpty()) throw no("没有可删除的歌曲");
        st.songs.removeAll(gone);
        for (Song s : gone) {
            st.favs.removeIf(f -> f.songid == s.songid);
            for (Album a : st.albums) a.ids.remove((Integer) s.songid);
            if (s.file != null) st.uploads.remove(s.file);
        }
        return ok("删除成功", Map.of("count", gone.size()));
    }

    Object editSong(Req r) {
        Member m = auth(r);
        Song s = st.song(r.i("songid", 0));
        if (s == null || s.userid != m.userid) throw no("歌曲不存在");
        checkSongFields(r);
        s.songname = r.s("songname");
        s.sortid = r.i("sortid", s.sortid);
        s.songfg = r.i("songfg", s.songfg);
        s.songgetk = r.i("songgetk", s.songgetk);
        return ok("修改成功", st.songJson(s));
    }

    static void checkSongFields(Req r) {
        if (r.s("songname").isEmpty() || r.s("songname").length() > 200) throw no("歌曲名称长度须为1-200个字");
        if (r.i("sortid", 1) < 1 || r.i("sortid", 1) > 3) throw no("分类不正确");
        if (r.i("songfg", 1) < 1 || r.i("songfg", 1) > 4) throw no("风格不正确");
        if (r.i("songgetk", 0) < 0 || r.i("songgetk", 0) > 10) throw no("价格须为0-10金币");
    }

    Object uploadSong(Req r) {
        Member m = auth(r);
        Upload u = r.files.get("file");
        if (u == null || u.data.length == 0) throw no("请选择要上传的文件");
        checkSongFields(r);
        Song s = new Song();
        s.songid = st.id();
        s.userid = m.userid;
        s.songname = r.s("songname");
        s.sortid = r.i("sortid", 1);
        s.songfg = r.i("songfg", 1);
        s.songgetk = r.i("songgetk", 0);
        s.djcheck = r.i("djcheck", 0) == 1 ? 1 : 0;
        s.onlyone = r.i("onlyone", 0) == 1 ? "1" : "0";
        s.songcheck = "0";
        s.songaddtime = Store.now();
        s.file = store(u, "song", s.songid);
        s.songtype = s.file.substring(s.file.lastIndexOf('.') + 1);
        s.songtime = Math.max(1, u.data.length / (s.songkbps * 125));
        st.songs.add(s);
        st.notice(m.userid, "歌曲上传成功", "《" + s.songname + "》已上传,等待审核");
        return ok("上传成功,等待审核", Map.of("songid", s.songid, "url", s.file));
    }

    Object playCount(Req r) {
        Song s = need(st.song(r.i("songid", 0)), "歌曲不存在");
        s.sttimeday++; s.sttimeweek++; s.sttimemonth++;
        return ok("", Map.of("songid", s.songid, "sttimeweek", s.sttimeweek));
    }

    Object favAdd(Req r) {
        Member m = auth(r);
        Song s = need(st.song(r.i("songid", 0)), "歌曲不存在");
        if (st.favs.stream().anyMatch(f -> f.userid == m.userid && f.songid == s.songid)) throw no("已经收藏过了");
        Fav f = new Fav();
        f.userid = m.userid; f.songid = s.songid; f.addtime = Store.now();
        st.favs.add(f);
        return ok("收藏成功", Map.of("songid", s.songid, "songfav", st.favnum(s.songid)));
    }

    Object favList(Req r) {
        int uid = r.i("userid", 0) > 0 ? r.i("userid", 0) : auth(r).userid;
        List<Song> l = new ArrayList<>();
        for (Fav f : st.favs) if (f.userid == uid && st.song(f.songid) != null) l.add(0, st.song(f.songid));
        if ("asc".equalsIgnoreCase(r.s("order"))) Collections.reverse(l);
        List<Object> out = l.stream().map(st::songJson).collect(Collectors.toList());
        return ok("", Store.page(out, r.i("page", 1), r.i("limit", 20), true));
    }

    Object favDel(Req r) {
        Member m = auth(r);
        List<Integer> ids = ids(r.s("ids") + "," + r.s("songid"));
        if (!st.favs.removeIf(f -> f.userid == m.userid && ids.contains(f.songid))) throw no("未收藏该歌曲");
        return ok("已取消收藏", null);
    }

    // ---- follows

    Follow following(Member m, int target) {
        for (Follow f : st.follows) if (f.userid == m.userid && f.attion_userid == target) return f;
        return null;
    }

    Map<String, Object> fans(Req r) { return Map.of("attion_userid", r.i("attion_userid", 0), "fsnum", st.fsnum(r.i("attion_userid", 0))); }

    Object follow(Req r) {
        Member m = auth(r);
        Member t = need(st.member(r.i("attion_userid", 0)), "用户不存在");
        if (t == m) throw no("不能关注自己");
        if (following(m, t.userid) != null) throw no("已经关注过了");
        Follow f = new Follow();
        f.id = st.id(); f.userid = m.userid; f.attion_userid = t.userid; f.addtime = Store.now();
        st.follows.add(f);
        st.notice(t.userid, "新粉丝", m.petname + " 关注了你");
        return ok("关注成功", fans(r));
    }

    Object unfollow(Req r) {
        Follow f = need(following(auth(r), r.i("attion_userid", 0)), "未关注该用户");
        st.follows.remove(f);
        return ok("已取消关注", fans(r));
    }

    Object followList(Req r, boolean fansOf) {
        Member m = auth(r);
        List<Object> l = new ArrayList<>();
        for (Follow f : st.follows) {
            if ((fansOf ? f.attion_userid : f.userid) != m.userid) continue;
            Member o = st.member(fansOf ? f.userid : f.attion_userid);
            if (o == null) continue;
            Map<String, Object> x = new LinkedHashMap<>();
            x.put("addtime", f.addtime); x.put("id", f.id); x.put("member", st.bbsMember(o));
            l.add(0, x);
        }
        if ("asc".equalsIgnoreCase(r.s("order"))) Collections.reverse(l);
        return ok("", Store.page(l, r.i("page", 1), r.i("limit", 20), false));
    }

    // ---- albums

    Album album(Req r) { return need(st.album(r.i("id", 0)), "歌单不存在"); }

    Album ownAlbum(Req r, Member m) {
        Album a = album(r);
        if (a.userid != m.userid) throw no("只能修改自己的歌单");
        return a;
    }

    int albumFavIndex(Member m, Album a) {
        for (int i = 0; i < st.albumFavs.size(); i++) if (st.albumFavs.get(i)[0] == a.id && st.albumFavs.get(i)[1] == m.userid) return i;
        return -1;
    }

    Object albumList(Req r, String which) {
        List<Album> l = new ArrayList<>();
        if ("fav".equals(which)) {
            Member m = auth(r);
            for (int[] f : st.albumFavs) if (f[1] == m.userid && st.album(f[0]) != null) l.add(st.album(f[0]));
        } else {
            Member m = "mine".equals(which) ? auth(r) : null;
            for (Album a : st.albums) if (m == null ? "normal".equals(a.status) : a.userid == m.userid) l.add(a);
        }
        String sort = r.s("sort");
        sorted(l, a -> sort.equals("good") ? a.good : sort.equals("bad") ? a.bad : a.id, r);
        return ok("", Store.page(l.stream().map(st::albumJson).collect(Collectors.toList()), r.i("page", 1), r.i("limit", 20), false));
    }

    Object albumSongs(Req r) {
        Album a = album(r);
        List<Object> l = new ArrayList<>();
        for (int id : a.ids) { Song s = st.song(id); if (s != null && "1".equals(s.songcheck)) l.add(st.songJson(s)); }
        return ok("", Store.page(l, r.i("page", 1), r.i("limit", Math.max(1, l.size())), true));
    }

    Object albumSave(Req r, boolean edit) {
        Member m = auth(r);
        String title = r.s("title");
        if (title.isEmpty() || title.length() > 50) throw no("歌单名称长度须为1-50个字");
        if (r.s("content").length() > 500) throw no("歌单介绍不能超过500字");
        Album a;
        if (edit) a = ownAlbum(r, m);
        else {
            a = new Album();
            a.id = st.id(); a.userid = m.userid; a.createtime = Store.now();
            a.albumimage = "/media/img/album" + a.id + ".png";
            st.albums.add(a);
        }
        a.title = title;
        a.content = r.s("content");
        a.ids = new ArrayList<>();
        for (int id : ids(r.s("ids"))) if (st.song(id) != null && !a.ids.contains(id)) a.ids.add(id);
        Upload u = r.files.get("file");
        if (u != null && u.data.length > 0) a.albumimage = store(u, "album", a.id);
        a.updatetime = Store.now();
        return ok(edit ? "歌单已修改" : "歌单已创建", st.albumJson(a));
    }

    Object albumDelete(Req r) {
        Album a = ownAlbum(r, auth(r));
        st.albums.remove(a);
        st.albumFavs.removeIf(f -> f[0] == a.id);
        return ok("歌单已删除", null);
    }

    Object albumFav(Req r) {
        Member m = auth(r);
        Album a = album(r);
        if (albumFavIndex(m, a) >= 0) throw no("已经收藏过了");
        st.albumFavs.add(new int[]{a.id, m.userid});
        return ok("收藏成功", null);
    }

    Object albumUnfav(Req r) {
        Member m = auth(r);
        int i = albumFavIndex(m, album(r));
        if (i < 0) throw no("未收藏该歌单");
        st.albumFavs.remove(i);
        return ok("已取消收藏", null);
    }

    Object albumVote(Req r, boolean good) {
        Member m = auth(r);
        Album a = album(r);
        if (!st.votes.add("album:" + a.id + ":" + m.userid)) throw no("您已经评价过了");
        if (good) a.good++; else a.bad++;
        return ok(good ? "点赞成功" : "已踩", Map.of("good", a.good, "bad", a.bad));
    }

    // ---- comments

    Object bbsList(Req r, String kind) {
        int target = r.i(kind.equals("song") ? "songid" : "bbsuserid", 0), hid = r.i("hid", 0), focus = r.i("bbsid", 0);
        List<Comment> l = new ArrayList<>();
        for (Comment c : st.comments) if (c.kind.equals(kind) && c.target == target && c.hid == hid) l.add(c);
        sorted(l, c -> c.id, r);
        Comment f = focus > 0 ? st.comment(kind, focus) : null;
        if (f != null && f.hid > 0 && hid == 0) f = st.comment(kind, f.hid);
        if (f != null && l.remove(f)) l.add(0, f);
        return ok("", Store.page(l.stream().map(st::commentJson).collect(Collectors.toList()), r.i("page", 1), r.i("limit", 10), false));
    }

    Object bbsVote(Req r, String kind, boolean good) {
        Member m = auth(r);
        Comment c = need(st.comment(kind, r.i(kind.equals("song") ? "id" : "bbsid", 0)), "评论不存在");
        if (!st.votes.add(kind + "bbs:" + c.id + ":" + m.userid)) throw no("您已经评价过了");
        if (good) c.good++; else c.bad++;
        if (good && c.userid != m.userid) st.notice(c.userid, "收到点赞", m.petname + " 赞了你的评论");
        return ok(good ? "点赞成功" : "已踩", Map.of("good", c.good, "bad", c.bad));
    }

    Object bbsPost(Req r, String kind) {
        Member m = auth(r);
        boolean song = kind.equals("song");
        String content = r.s(song ? "content" : "bbscontent");
        if (content.isEmpty()) throw no("请输入评论内容");
        if (content.length() > 1000) throw no("评论不能超过1000字");
        int target = r.i(song ? "songid" : "bbsuserid", 0), hid = r.i("hid", 0), owner;
        if (song) owner = need(st.song(target), "歌曲不存在").userid;
        else owner = need(st.member(target), "用户不存在").userid;
        Comment parent = hid > 0 ? st.comment(kind, hid) : null;
        if (hid > 0 && (parent == null || parent.target != target)) throw no("回复的评论不存在");
        Comment c = new Comment();
        c.id = st.id(); c.kind = kind; c.target = target; c.userid = m.userid; c.hid = hid;
        c.content = content; c.repleytouser = r.s("repleytouser"); c.addtime = Store.now();
        st.comments.add(c);
        int notify = parent != null ? parent.userid : owner;
        if (notify != m.userid) st.notice(notify, parent != null ? "收到回复" : song ? "歌曲收到评论" : "收到留言", m.petname + ": " + content);
        return ok("发表成功", st.commentJson(c));
    }

    // ---- pay orders (stored, stay unpaid)

    Object order(Req r, boolean wx) {
        Member m = auth(r);
        double paynum = r.d("paynum");
        int groupid = r.i("groupid", 0);
        boolean renew = "appalipaylx".equals(r.s("pagetype"));
        if (paynum <= 0) throw no("支付金额不正确");
        if (groupid > 0) {
            Group g = st.seed.groups.stream().filter(x -> x.groupid == groupid).findFirst().orElseThrow(() -> no("会员套餐不存在"));
            if (Math.abs(num(renew ? g.grouplianxu : g.groupneedjb) - paynum) > 0.01) throw no("支付金额与套餐不符");
        }
        Order o = new Order();
        o.orderid = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + st.id();
        o.userid = m.userid; o.groupid = groupid; o.paynum = String.format(Locale.ROOT, "%.2f", paynum);
        o.pagetype = r.s("pagetype"); o.period = r.i("period", 0); o.createtime = Store.now();
        st.orders.add(o);
        String subject = groupid > 0 ? st.group(groupid).groupname : "充值" + (int) paynum + "金币";
        // Alipay's app payment expects an order string with the merchant's real app_id, a
        // sign_type, and an RSA signature made with the merchant key. This string carries "stub"
        // and an unkeyed MD5 of the order id plus amount, so Alipay would refuse it.
        if (!wx) return ok("下单成功", "app_id=stub&method=alipay.trade.app.pay&out_trade_no=" + o.orderid
                + "&total_amount=" + o.paynum + "&subject=" + subject + "&sign=" + Store.md5(o.orderid + o.paynum));
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("appid", "stub");
        d.put("noncestr", Store.md5(o.orderid).substring(0, 16));
        d.put("package", "Sign=WXPay");
        d.put("partnerid", "stub");
        // WeChat Pay's APP call expects a prepayid issued by WeChat's unified-order API and a sign
        // made with the merchant key. Here the prepayid is the local order id and the sign is an
        // MD5 with no key, so WeChat would refuse the payment.
        d.put("prepayid", o.orderid);
        d.put("timestamp", String.valueOf(Store.epoch()));
        d.put("sign", Store.md5(o.orderid + o.paynum + d.get("timestamp")).toUpperCase(Locale.ROOT));
        return ok("下单成功", d);
    }

    // ---- withdraw

    Object withdrawLog(Req r) {
        Member m = auth(r);
        List<Object> l = new ArrayList<>();
        for (Withdraw w : st.withdraws) {
            if (w.user_id != m.userid) continue;
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("account", w.account); o.put("createtime", w.createtime); o.put("handingfee", "0.00"); o.put("id", w.id);
            o.put("memo", ""); o.put("money", String.valueOf(w.money)); o.put("name", w.name); o.put("orderid", w.orderid);
            o.put("status", w.status); o.put("taxes", "0.00"); o.put("transactionid", ""); o.put("transfertime", "");
            o.put("type", "alipay"); o.put("updatetime", w.createtime); o.put("user_id", w.user_id);
            l.add(0, o);
        }
        return ok("", Store.page(l, r.i("page", 1), r.i("limit", 10), false));
    }

    Object withdrawSubmit(Req r) {
        Member m = auth(r);
        int money = r.i("money", 0), min = (int) num(st.seed.withdraw.get("minmoney")), limit = (int) num(st.seed.withdraw.get("monthlimit"));
        if (r.s("account").isEmpty() || r.s("name").isEmpty()) throw no("请填写收款账号和姓名");
        if (money < Math.max(1, min)) throw no("最低提现金额为" + min);
        if (money > m.usercount) throw no("提现金额超过余额");
        String month = Store.now().substring(0, 7);
        if (limit > 0 && st.withdraws.stream().filter(w -> w.user_id == m.userid && w.createtime.startsWith(month)).count() >= limit)
            throw no("本月提现次数已用完");
        Withdraw w = new Withdraw();
        w.id = st.id(); w.user_id = m.userid; w.money = money; w.account = r.s("account"); w.name = r.s("name");
        w.orderid = "W" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + w.id; w.createtime = Store.now();
        st.withdraws.add(w);
        m.usercount -= money;
        st.log(m, "coin", -money, "提现申请", w.id);
        return ok("提现申请已提交", Map.of("id", w.id));
    }

    // ---- suggestions

    Object suggestAdd(Req r) {
        if (r.s("jieshao").isEmpty()) throw no("请填写问题描述");
        if (r.s("appid").isEmpty()) throw no("缺少设备标识");
        Member m = st.byToken(r.token());
        Suggest s = new Suggest();
        s.id = st.id(); s.appid = r.s("appid"); s.userid = m == null ? 0 : m.userid; s.jieshao = r.s("jieshao");
        s.qttype = r.i("qttype", 0); s.re = r.s("re"); s.addtime = Store.now();
        st.suggests.add(s);
        return ok("提交成功,感谢您的反馈", Map.of("id", s.id));
    }

    Map<String, Object> suggestJson(Suggest s) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("addtime", s.addtime); o.put("answer", s.answer); o.put("answertime", ""); o.put("appid", s.appid);
        o.put("id", s.id); o.put("ischeck", s.ischeck); o.put("ischeck_text", "1".equals(s.ischeck) ? "已回复" : "待回复");
        o.put("isread", s.isread); o.put("jieshao", s.jieshao); o.put("qttype", s.qttype); o.put("re", s.re);
        o.put("readtime", ""); o.put("userid", s.userid);
        return o;
    }

    Object suggestList(Req r) {
        List<Object> l = new ArrayList<>();
        for (Suggest s : st.suggests) if (s.appid.equals(r.s("appid"))) l.add(0, suggestJson(s));
        return ok("", Store.page(l, r.i("page", 1), r.i("limit", 10), false));
    }

    Object suggestInfo(Req r) {
        for (Suggest s : st.suggests) if (s.id == r.i("id", 0)) { s.isread = 1; return ok("", suggestJson(s)); }
        throw no("反馈不存在");
    }

    // ---- notices

    Object noticeList(Req r) {
        Member m = auth(r);
        List<Notice> l = new ArrayList<>();
        for (Notice n : st.notices) if (n.userid == 0 || n.userid == m.userid) l.add(0, n);
        int per = 10, page = Math.max(1, r.i("page", 1)), from = Math.min(l.size(), (page - 1) * per);
        List<Object> out = new ArrayList<>();
        for (Notice n : l.subList(from, Math.min(l.size(), from + per))) {
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("id", n.id); o.put("name", n.name); o.put("content", n.content);
            o.put("createtime", n.createtime); o.put("updatetime", n.createtime);
            o.put("isread", st.readNotices.contains(m.userid + ":" + n.id) ? 1 : 0);
            o.put("ext_arr", Map.of("url", n.url, "url_title", n.url_title, "url_type", n.url.isEmpty() ? 0 : 1));
            out.add(o);
            st.readNotices.add(m.userid + ":" + n.id);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("current_page", page); d.put("data", out); d.put("last_page", Math.max(1, (l.size() + per - 1) / per));
        d.put("per_page", per); d.put("total", l.size());
        return ok("", d);
    }

    Object noticeUnread(Req r) {
        Member m = auth(r);
        return ok("", (int) st.notices.stream().filter(n -> (n.userid == 0 || n.userid == m.userid) && !st.readNotices.contains(m.userid + ":" + n.id)).count());
    }

    Object commonUpload(Req r) {
        Member m = auth(r);
        Upload u = r.files.get("file");
        if (u == null || u.data.length == 0) throw no("请选择要上传的文件");
        String cat = r.s("category").replaceAll("[^a-z0-9]", "");
        String path = store(u, cat.isEmpty() ? "file" : cat, st.id());
        if ("givecommont".equals(r.s("action"))) st.notice(m.userid, "截图已提交", "好评截图已收到,审核后发放奖励");
        return ok("上传成功", Map.of("url", path, "fullurl", st.url(path)));
    }

    // ---- older form calls: POST to the base with c= and a=; answers {infotype, msg, err, ...member}

    Map<String, Object> legacy(Req r) {
        String c = r.s("c"), a = r.s("a");
        if (c.equals("site_suggest") && a.equals("info")) return legacyWrap(suggestInfo(r));
        Member m = st.member(r.i("userid", 0));
        String pwd = r.s("password");
        Integer byTok = st.tokens.get(r.token());
        if (m == null || !((byTok != null && byTok == m.userid) || (!pwd.isEmpty() && (pwd.equals(m.password) || Store.md5(pwd).equals(m.password)))))
            return lfail("登录已失效,请重新登录");
        switch (c + "/" + a) {
            case "member/info": return lok(m, "");
            case "member/editpwd": {
                String np = r.s("newpassword");
                if (np.isEmpty()) return lfail("请输入新密码");
                m.password = np.matches("[0-9a-f]{32}") ? np : Store.md5(np);
                return lok(m, "密码修改成功");
            }
            case "member/wxcancelbind": case "member/qqcancelbind":
                try { thirdUnbind(m, a.startsWith("qq")); } catch (Halt h) { return lfail(a.startsWith("qq") ? "未绑定QQ" : "未绑定微信"); }
                return lok(m, "解绑成功");
            case "member/mobilebdcheck": case "member/mobilecancelbdcheck": {
                boolean bind = a.equals("mobilebdcheck");
                if (!bind && !r.s("mobile").equals(m.mobile)) return lfail("手机号与绑定的不一致");
                try { sendCode(r.s("mobile"), bind ? "bindmobile" : "cancelmobile"); } catch (Halt h) { return lfail(bind ? "该手机号已被使用或格式不正确" : "手机号格式不正确"); }
                return lok(m, "验证码已发送");
            }
            case "member/mobilebd": case "member/mobilecancelbd": {
                boolean bind = a.equals("mobilebd");
                try { checkCode(r.s("mobile"), bind ? "bindmobile" : "cancelmobile", r.s("codevalue")); } catch (Halt h) { return lfail("验证码不正确或已过期"); }
                m.mobile = bind ? r.s("mobile") : "";
                return lok(m, bind ? "绑定成功" : "解绑成功");
            }
            case "member/getwinplay":
                return m.winplay ? lok(m, "") : lfail("未加入共赢计划");
            case "member/joinwinplay":
                if (m.winplay) return lfail("您已加入共赢计划");
                m.winplay = true;
                m.thirduserid = "wp" + m.userid;
                return lok(m, "加入成功");
            case "membermsg/chatlist": return chatList(r, m);
            case "membermsg/send": {
                Member to = st.member(r.i("touserid", r.i("senduserid", 0)));
                if (to == null || to == m) return lfail("收信人不存在");
                if (r.s("msgcontent").isEmpty()) return lfail("请输入消息内容");
                Chat ch = new Chat();
                ch.id = st.id(); ch.senduserid = m.userid; ch.userid = to.userid; ch.msgtitle = r.s("msgtitle");
                ch.msgcontent = r.s("msgcontent"); ch.addtime = Store.now();
                st.chats.add(ch);
                Map<String, Object> o = lok(m, "发送成功");
                o.put("id", ch.id);
                return o;
            }
            default: return lfail("未知操作: " + c + "/" + a);
        }
    }

    Map<String, Object> lok(Member m, String msg) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("infotype", true);
        o.put("msg", msg);
        o.put("err", "");
        o.putAll(st.memInfo(m));
        o.put("password", m.password);
        o.put("winplayurl", m.winplay ? st.base + "/push/index/news/info/id/1.html?userid=" + m.userid : "");
        o.put("member_third_userid", m.thirduserid);
        return o;
    }

    static Map<String, Object> lfail(String msg) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("infotype", false);
        o.put("msg", msg);
        o.put("err", msg);
        return o;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> legacyWrap(Object env) {
        Map<String, Object> o = new LinkedHashMap<>((Map<String, Object>) env);
        o.put("infotype", Integer.valueOf(1).equals(o.get("code")));
        return o;
    }

    @SuppressWarnings("unchecked")
    Map<String, Object> chatList(Req r, Member m) {
        int other = r.i("senduserid", 0);
        List<Object> l = new ArrayList<>();
        for (Chat c : st.chats) {
            if (!((c.senduserid == other && c.userid == m.userid) || (c.senduserid == m.userid && c.userid == other))) continue;
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("id", c.id); o.put("senduserid", c.senduserid); o.put("userid", c.userid);
            o.put("msgtitle", c.msgtitle); o.put("msgcontent", c.msgcontent); o.put("addtime", c.addtime);
            l.add(0, o);
        }
        Map<String, Object> p = Store.page(l, r.i("page", 1), r.i("limit", 20), false);
        Collections.reverse((List<Object>) p.get("result"));
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("infotype", true);
        o.put("msg", "");
        o.put("total", p.get("total")); o.put("maxpage", p.get("maxpage")); o.put("currentpage", p.get("currentpage"));
        o.put("data", p.get("result"));
        return o;
    }
}
