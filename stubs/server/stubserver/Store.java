/*
 * Stand-in for the app's backend server, for local runs and tests: the in-memory state,
 * seeded from stubs/server/seed.json, and the JSON views of it that the app's response classes read.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;

final class Store {
    static final class Member {
        int userid, jifen, usercount, groupid = 1;
        String username, password, petname, mobile = "", sex = "保密", upic = "", instr = "", djcheck = "0",
                regtime, starttime = "", endtime = "", qqopenid = "", wxopenid = "", yqcode = "", thirduserid = "";
        long createtime;
        boolean winplay;
    }

    static final class Group {
        int groupid, grouplevel, groupdownnum, grouplimitday;
        String groupname, groupimg, groupbak, groupdownzk, grouplianxu, grouplimit, groupneedjb;
    }

    static final class Song {
        int songid, userid, sortid = 1, songfg = 1, songgetk, djcheck, sharenum, songtime = 2, songkbps = 320, songsize,
                sttimeday, sttimeweek, sttimemonth, songdownhits;
        String songname, onlyone = "0", songcheck = "1", tj = "0", songaddtime, songtype = "mp3";
        List<Integer> tags = new ArrayList<>();
        String file; // path of an uploaded file under /uploads/, null = generated tone
    }

    static final class Tag { int id, appshow = 1; String appshowname, tagshowkey; }

    static final class Album {
        int id, userid, good, bad;
        String title, content = "", albumimage = "", createtime, updatetime, status = "normal";
        List<Integer> ids = new ArrayList<>();
    }

    static final class Comment {
        int id, target, userid, hid, good, bad;
        String kind, content, repleytouser = "", addtime;
    }

    static final class News { int id, category_id, hits, weigh; long createtime, updatetime; String newstitle, newscontent, status = "normal"; }

    static final class Notice { int id, userid; long createtime; String name, content, url = "", url_title = ""; }

    static final class Keyword { int id, yhits, thits; String keyword, isshow = "1"; }

    static final class Channel { String channelid, channelname, channeldesc, thirdchannelid, platform = ""; }

    static final class Follow { int id, userid, attion_userid; String addtime; }

    static final class Fav { int userid, songid; String addtime; }

    static final class Log { int id, userid, amount, otherid; String kind, detail, addtime; }

    static final class Order { String orderid, pagetype, paynum, status = "unpaid", createtime; int userid, groupid, period; }

    static final class Withdraw { int id, user_id, money; String account, name, orderid, status = "created", createtime; }

    static final class Suggest { int id, userid, qttype, isread; String appid, jieshao, re, addtime, answer = "", ischeck = "0"; }

    static final class Download { int userid, songid; String type, addtime; }

    static final class Chat { int id, senduserid, userid; String msgtitle = "", msgcontent, addtime; }

    static final class Device { String pushid, platform, version, uniqueid, onoff = "1"; }

    /** Everything the seed file may hold; state not in the seed starts empty. */
    static final class Seed {
        List<Group> groups = new ArrayList<>();
        List<Member> members = new ArrayList<>();
        List<Tag> tags = new ArrayList<>();
        List<Song> songs = new ArrayList<>();
        List<Album> albums = new ArrayList<>();
        List<Comment> comments = new ArrayList<>();
        List<News> news = new ArrayList<>();
        List<Notice> notices = new ArrayList<>();
        List<Keyword> keywords = new ArrayList<>();
        List<Channel> channels = new ArrayList<>();
        List<Follow> follows = new ArrayList<>();
        List<Fav> favs = new ArrayList<>();
        Map<String, String> withdraw = new LinkedHashMap<>();
        Map<String, Map<String, String>> pages = new LinkedHashMap<>();
        JsonObject appconfig = new JsonObject();
    }

    final Seed seed;
    final List<Member> members;
    final List<Song> songs;
    final List<Album> albums;
    final List<Comment> comments;
    final List<Notice> notices;
    final List<Follow> follows;
    final List<Fav> favs;
    final List<Log> logs = new ArrayList<>();
    final List<Order> orders = new ArrayList<>();
    final List<Withdraw> withdraws = new ArrayList<>();
    final List<Suggest> suggests = new ArrayList<>();
    final List<Download> downloads = new ArrayList<>();
    final List<Chat> chats = new ArrayList<>();
    final Map<String, Device> devices = new LinkedHashMap<>();
    final Map<String, Set<String>> pushTags = new LinkedHashMap<>();
    final List<Map<String, String>> adlogs = new ArrayList<>(), installs = new ArrayList<>(), errlogs = new ArrayList<>();
    final List<int[]> albumFavs = new ArrayList<>(); // {albumid, userid}
    final Set<String> votes = new HashSet<>(), readNotices = new HashSet<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, String[]> sms = new HashMap<>(); // mobile|event -> {code, expiry millis}
    final Map<String, String> lastSms = new HashMap<>();
    final Map<String, Http.Upload> uploads = new HashMap<>();
    private int nextId = 1000;
    private final SecureRandom random = new SecureRandom();
    String base = "";

    private Store(Seed s) {
        seed = s;
        members = s.members; songs = s.songs; albums = s.albums; comments = s.comments;
        notices = s.notices; follows = s.follows; favs = s.favs;
        for (Member m : members) m.password = md5(m.password == null ? "" : m.password);
    }

    static Store load(Path seedFile) throws IOException {
        return new Store(new Gson().fromJson(Files.readString(seedFile, StandardCharsets.UTF_8), Seed.class));
    }

    int id() { return nextId++; }

    // ---- helpers

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    static long epoch() { return System.currentTimeMillis() / 1000; }

    String newToken(Member m) {
        String t = new BigInteger(130, random).toString(32);
        tokens.put(t, m.userid);
        return t;
    }

    String code() { return String.valueOf(1000 + random.nextInt(9000)); }

    String url(String path) { return path == null || path.isEmpty() || path.startsWith("http") ? (path == null ? "" : path) : base + path; }

    Member member(int id) { for (Member m : members) if (m.userid == id) return m; return null; }

    Member byName(String name) {
        for (Member m : members) if (name.equals(m.username) || (!name.isEmpty() && name.equals(m.mobile))) return m;
        return null;
    }

    Member byToken(String token) {
        Integer id = token == null || token.isEmpty() ? null : tokens.get(token);
        return id == null ? null : member(id);
    }

    Song song(int id) { for (Song s : songs) if (s.songid == id) return s; return null; }

    Album album(int id) { for (Album a : albums) if (a.id == id) return a; return null; }

    Comment comment(String kind, int id) { for (Comment c : comments) if (c.id == id && c.kind.equals(kind)) return c; return null; }

    Group group(int id) { for (Group g : seed.groups) if (g.groupid == id) return g; return seed.groups.isEmpty() ? null : seed.groups.get(0); }

    /** The member's group while it has not expired, else 1 (normal member). */
    int groupOf(Member m) {
        if (m.groupid <= 1) return 1;
        return m.endtime.isEmpty() || m.endtime.compareTo(now()) > 0 ? m.groupid : 1;
    }

    int songnum(int userid) { int n = 0; for (Song s : songs) if (s.userid == userid && "1".equals(s.songcheck)) n++; return n; }

    int fsnum(int userid) { int n = 0; for (Follow f : follows) if (f.attion_userid == userid) n++; return n; }

    int favnum(int songid) { int n = 0; for (Fav f : favs) if (f.songid == songid) n++; return n; }

    int bbsnum(String kind, int target) { int n = 0; for (Comment c : comments) if (c.kind.equals(kind) && c.target == target) n++; return n; }

    void log(Member m, String kind, int amount, String detail, int otherid) {
        Log l = new Log();
        l.id = id(); l.userid = m.userid; l.kind = kind; l.amount = amount; l.detail = detail; l.otherid = otherid; l.addtime = now();
        logs.add(l);
    }

    void notice(int userid, String name, String content) {
        Notice n = new Notice();
        n.id = id(); n.userid = userid; n.name = name; n.content = content; n.createtime = epoch();
        notices.add(n);
    }

    // ---- JSON views (field names = the app's response class properties)

    Map<String, Object> memInfo(Member m) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("userid", m.userid);
        o.put("createtime", m.createtime);
        o.put("djcheck", m.djcheck);
        o.put("endtime", m.endtime);
        o.put("fsnum", fsnum(m.userid));
        o.put("instr", m.instr);
        o.put("jifen", String.valueOf(m.jifen));
        o.put("membergroup_groupid", groupOf(m));
        o.put("mobile", m.mobile);
        o.put("petname", m.petname);
        o.put("regtime", m.regtime);
        o.put("sex", m.sex);
        o.put("songnum", songnum(m.userid));
        o.put("starttime", m.starttime);
        o.put("upic", url(m.upic));
        o.put("usercount", String.valueOf(m.usercount));
        o.put("username", m.username);
        o.put("qqopenid", m.qqopenid);
        o.put("wxopenid", m.wxopenid);
        o.put("yqcode", m.yqcode);
        return o;
    }

    Map<String, Object> loginData(Member m, String token) {
        Map<String, Object> o = memInfo(m);
        o.put("token", token);
        o.put("user_id", m.userid);
        o.put("expires_in", 2592000);
        o.put("expiretime", epoch() + 2592000);
        return o;
    }

    Map<String, Object> djInfo(Member m) {
        Map<String, Object> o = memInfo(m);
        String mob = m.mobile;
        o.put("mobile", mob.length() == 11 ? mob.substring(0, 3) + "****" + mob.substring(7) : "");
        o.keySet().removeAll(List.of("userid", "createtime", "qqopenid", "wxopenid"));
        return o;
    }

    Map<String, Object> djListItem(Member m) {
        Group g = group(groupOf(m));
        Map<String, Object> o = djInfo(m);
        o.keySet().removeAll(List.of("endtime", "instr", "membergroup_groupid", "mobile", "starttime", "yqcode"));
        o.put("userid", m.userid);
        o.put("membergroup", Map.of("groupid", g == null ? 1 : g.groupid, "groupimg", g == null ? "" : url(g.groupimg),
                "groupname", g == null ? "" : g.groupname));
        return o;
    }

    Map<String, Object> shortMember(Member m) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("petname", m == null ? "已注销" : m.petname);
        o.put("upic", m == null ? "" : url(m.upic));
        o.put("userid", m == null ? 0 : m.userid);
        o.put("username", m == null ? "" : m.username);
        return o;
    }

    Map<String, Object> bbsMember(Member m) {
        Map<String, Object> o = shortMember(m);
        Group g = m == null ? null : group(groupOf(m));
        o.put("djcheck", m == null ? "0" : m.djcheck);
        o.put("fsnum", m == null ? 0 : fsnum(m.userid));
        o.put("level", g == null ? 0 : g.grouplevel);
        o.put("membergroup_groupid", m == null ? 1 : groupOf(m));
        o.put("songnum", m == null ? 0 : songnum(m.userid));
        return o;
    }

    String songUrl(Song s, String ext) { return base + "/media/song/" + s.songid + "." + ext; }

    Map<String, Object> songJson(Song s) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("djcheck", s.djcheck);
        o.put("djinfo", shortMember(member(s.userid)));
        o.put("onlyone", s.onlyone);
        o.put("sharenum", s.sharenum);
        o.put("songaddtime", s.songaddtime);
        o.put("songbbsnum", bbsnum("song", s.songid));
        o.put("songcheck", s.songcheck);
        o.put("songfav", favnum(s.songid));
        o.put("songgetk", s.songgetk);
        o.put("songid", s.songid);
        o.put("songkbps", s.songkbps);
        o.put("songname", s.songname);
        o.put("songsize", s.file != null && uploads.containsKey(s.file) ? uploads.get(s.file).data.length : Http.wavSize(s.songtime));
        o.put("songtime", s.songtime);
        o.put("songtype", s.songtype);
        o.put("songurl", songUrl(s, "mp3"));
        o.put("sortid", s.sortid);
        o.put("sttimeweek", s.sttimeweek);
        o.put("tj", s.tj);
        o.put("heat", String.valueOf(s.sttimeweek + 10 * favnum(s.songid) + s.songdownhits));
        return o;
    }

    Map<String, Object> albumJson(Album a) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("albumimage", url(a.albumimage));
        o.put("bad", a.bad);
        o.put("content", a.content);
        o.put("createtime", a.createtime);
        o.put("good", a.good);
        o.put("id", a.id);
        o.put("member", shortMember(member(a.userid)));
        o.put("member_userid", a.userid);
        o.put("status", a.status);
        o.put("status_text", "normal".equals(a.status) ? "正常" : "隐藏");
        o.put("title", a.title);
        o.put("updatetime", a.updatetime);
        return o;
    }

    Map<String, Object> commentJson(Comment c) {
        Map<String, Object> o = new LinkedHashMap<>();
        int replies = 0;
        for (Comment r : comments) if (r.hid == c.id && r.kind.equals(c.kind)) replies++;
        o.put("addtime", c.addtime);
        o.put("bad", c.bad);
        o.put("content", c.content);
        o.put("repleytouser", c.repleytouser);
        o.put("good", c.good);
        o.put("hnum", replies);
        o.put("id", c.id);
        o.put("hid", c.hid);
        o.put("member", bbsMember(member(c.userid)));
        o.put("sh_text", "已审核");
        return o;
    }

    /** A page of a list: {total, maxpage, currentpage, result}; currentpage is an Int or a String as the caller's class declares. */
    static Map<String, Object> page(List<?> all, int page, int limit, boolean intPage) {
        if (limit <= 0) limit = 20;
        if (page <= 0) page = 1;
        int total = all.size(), from = Math.min(total, (page - 1) * limit), to = Math.min(total, from + limit);
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("total", total);
        o.put("maxpage", (total + limit - 1) / limit);
        o.put("currentpage", intPage ? (Object) page : String.valueOf(page));
        o.put("result", new ArrayList<>(all.subList(from, to)));
        return o;
    }
}
