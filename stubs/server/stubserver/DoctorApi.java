// Part of the stand-in doctor API (see StubServer): the routes, each computed from the state.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

public class DoctorApi {
    private final StubServer server;
    private final JsonObject state;
    private final Map<String, String> smsCodes = new LinkedHashMap<>();
    private final Map<String, JsonObject> wxTokens = new LinkedHashMap<>();
    private final Random random = new Random();
    private int nextId = 1000;

    public DoctorApi(StubServer server) {
        this.server = server;
        this.state = server.state;
    }

    void register() {
        registerUser();
        registerPatients();
        registerVisits();
        registerMessages();
        registerPages();
    }

    // ---- doctor, password, WeChat ----

    private void registerUser() {
        server.route("/user/login", p -> {
            checkPassword(p.get("loginname"), p.get("password"));
            return doctorData();
        });
        server.route("/user/SetClientID", p -> {
            doctor().addProperty("ClientId", p.get("clientId"));
            return new JsonPrimitive("");
        });
        server.route("/User/SetPassword", p -> {
            if (!doctor().get("Password").getAsString().equals(p.get("oldPassword"))) {
                throw new StubServer.Refusal("旧密码不正确");
            }
            doctor().addProperty("Password", p.get("newPassword"));
            return new JsonPrimitive("");
        });
        server.route("/user/sendmsg", p -> {
            if (!doctor().get("Mobile").getAsString().equals(p.get("phone"))) {
                throw new StubServer.Refusal("该手机号未注册");
            }
            String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
            smsCodes.put(p.get("phone"), code);
            System.out.println("stub server: SMS code for " + p.get("phone") + " is " + code);
            return new JsonPrimitive("");
        });
        server.route("/user/forgetpassword", p -> {
            String code = smsCodes.get(p.get("phone"));
            if (code == null || !code.equals(p.get("code"))) {
                throw new StubServer.Refusal("验证码错误");
            }
            smsCodes.remove(p.get("phone"));
            doctor().addProperty("Password", p.get("password"));
            return new JsonPrimitive("");
        });
        server.route("/User/SetAccount", p -> {
            if (!p.get("RealName").isEmpty()) {
                doctor().addProperty("Realname", p.get("RealName"));
            }
            if (!p.get("Headimg").isEmpty()) {
                doctor().addProperty("HeadImg", p.get("Headimg"));
            }
            return doctorData();
        });
        server.route("/user/wechatlogin", p -> {
            if (p.get("unionid").isEmpty() || !p.get("unionid").equals(doctor().get("Wx_UnionID").getAsString())) {
                throw new StubServer.Refusal("此微信号尚未绑定用户");
            }
            return doctorData();
        });
        server.route("/user/binding", p -> {
            checkPassword(p.get("loginname"), p.get("password"));
            doctor().addProperty("Wx_UnionID", p.get("unionid"));
            doctor().addProperty("NickName", p.get("nickname"));
            doctor().addProperty("Wechat_HeadImg", p.get("headimgurl"));
            return doctorData();
        });
        server.rawRoute("/sns/oauth2/access_token", p -> {
            JsonObject answer = new JsonObject();
            // Only the code is checked, and a code can be used again and again; WeChat also checks
            // appid, secret and grant_type and accepts each code once.
            JsonObject user = find("wxUsers", "code", p.get("code"));
            if (user == null) {
                answer.addProperty("errcode", 40029);
                answer.addProperty("errmsg", "invalid code");
            } else {
                String token = "token-" + (nextId++);
                wxTokens.put(token, user);
                // This answer has no expires_in, refresh_token or scope, unlike WeChat's, and the
                // tokens kept in wxTokens never expire.
                answer.addProperty("access_token", token);
                answer.addProperty("openid", user.get("openid").getAsString());
            }
            return answer.toString();
        });
        server.rawRoute("/sns/userinfo", p -> {
            JsonObject user = wxTokens.get(p.get("access_token"));
            JsonObject answer = new JsonObject();
            if (user == null || !user.get("openid").getAsString().equals(p.get("openid"))) {
                answer.addProperty("errcode", 40001);
                answer.addProperty("errmsg", "invalid access_token");
            } else {
                // Only these four fields are copied, while WeChat's userinfo also returns sex,
                // province, city, country and privilege.
                for (String key : new String[]{"openid", "nickname", "headimgurl", "unionid"}) {
                    answer.add(key, user.get(key));
                }
            }
            return answer.toString();
        });
    }

    private void checkPassword(String loginName, String password) throws StubServer.Refusal {
        if (!doctor().get("LoginName").getAsString().equals(loginName)
                || !doctor().get("Password").getAsString().equals(password)) {
            throw new StubServer.Refusal("用户名或密码错误");
        }
    }

    /** The last SMS code sent to a phone (it can only be read off the log otherwise). */
    public String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    private JsonObject doctor() {
        return state.getAsJsonObject("doctor");
    }

    /** The doctor as the app sees it: the seed row without its password, with live counts. */
    public JsonObject doctorData() {
        JsonObject doctor = doctor().deepCopy();
        doctor.remove("Password");
        doctor.addProperty("patientInHosCount", count("his"));
        doctor.addProperty("patientInHomeCount", count("jtbf"));
        return doctor;
    }

    // ---- patients ----

    private void registerPatients() {
        server.route("/Patient/getPatientList", p -> {
            String name = p.get("RealName");
            String type = p.get("patientType");
            String tag = p.get("TagId");
            List<JsonObject> rows = filter("patients", row -> str(row, "RealName").contains(name)
                    && (type.isEmpty() || type.equals(str(row, "PatientType")))
                    && (tag.isEmpty() || row.getAsJsonArray("TagIds").contains(new JsonPrimitive(tag))));
            int index = p.getInt("pageIndex", p.getInt("indexpage", 1));
            int size = p.getInt("pageSize", p.getInt("pagesize", 10));
            return page(rows, index, size);
        });
        server.route("/Patient/EditPatient", p -> {
            JsonObject patient = p.get("PatientID").isEmpty() ? null : find("patients", "UserID", p.get("PatientID"));
            if (patient == null) {
                if (!p.get("PatientID").isEmpty()) {
                    throw new StubServer.Refusal("患者不存在");
                }
                patient = newPatient();
            }
            patient.addProperty("RealName", p.get("RealName"));
            patient.addProperty("Sex", p.get("Sex"));
            patient.addProperty("IDCard", p.get("IDCard"));
            patient.addProperty("Mobile", p.get("Mobile"));
            String card = p.get("IDCard");
            if (card.length() == 18) {
                patient.addProperty("Birthday", card.substring(6, 10) + "-" + card.substring(10, 12) + "-" + card.substring(12, 14));
            }
            return new JsonPrimitive(str(patient, "UserID"));
        });
        server.route("/HisPatient/TongbuPatient", p -> {
            JsonObject record = find("hisRecords", "ZhuYuanHao", p.get("ZhuYuanHao"));
            if (record == null) {
                throw new StubServer.Refusal("未找到该住院号的患者");
            }
            JsonObject patient = newPatient();
            for (String key : new String[]{"RealName", "Sex", "Birthday", "IDCard", "Mobile", "Weight"}) {
                patient.add(key, record.get(key));
            }
            return new JsonPrimitive(str(patient, "UserID"));
        });
        server.route("/Patient/changePatientToJtbf", p -> {
            JsonObject patient = patient(p.get("PatientID"));
            if ("jtbf".equals(str(patient, "PatientType"))) {
                throw new StubServer.Refusal("该患者已是家庭病床患者");
            }
            patient.addProperty("PatientType", "jtbf");
            return new JsonPrimitive("");
        });
        server.route("/Patient/GetPatientInfo", p -> {
            JsonObject patient = patient(p.get("PatientID"));
            JsonObject model = new JsonObject();
            model.addProperty("Age", String.valueOf(age(str(patient, "Birthday"))));
            model.addProperty("BMI", str(patient, "BMI"));
            model.addProperty("Sex", str(patient, "Sex"));
            model.addProperty("patientId", str(patient, "UserID"));
            model.addProperty("tranDate", str(patient, "TransplantData"));
            model.addProperty("weight", str(patient, "Weight"));
            JsonObject data = new JsonObject();
            data.add("patientModel", model);
            JsonObject surgery = latestCase(patient, "Surgery");
            surgery.add("Surgeryresult", surgery.get("resultDescribe"));
            surgery.add("surgeryName", surgery.get("resultDescribe"));
            data.add("patientSurgery", surgery);
            data.add("specialEvent", latestCase(patient, "Specialevent"));
            data.add("renalBiopsy", latestCase(patient, "ShenCheck"));
            return data;
        });
        server.route("/Patient/GetCaseDetail", p -> {
            JsonArray rows = new JsonArray();
            for (JsonObject row : filter("cases", row -> str(row, "PatientID").equals(p.get("PatientID"))
                    && str(row, "detailTag").equalsIgnoreCase(p.get("detailTag")))) {
                JsonObject item = new JsonObject();
                item.add("checkDate", row.get("checkDate"));
                item.add("resultDescribe", row.get("text"));
                rows.add(item);
            }
            return rows;
        });
        server.route("/Patient/SavePatientDrug", p -> {
            patient(p.get("Patientid"));
            JsonObject plan = new JsonObject();
            for (String key : new String[]{"Patientid", "Cniname", "Cnidose", "Hormonename", "Hormonedose",
                    "Kangzhengzhi", "Kzzdose", "Rapaname", "Rapadose"}) {
                plan.addProperty(key, p.get(key));
            }
            plan.addProperty("Date", today());
            state.getAsJsonArray("drugPlans").add(plan);
            return new JsonPrimitive("");
        });
        server.route("/HisPatient/GetCheckInfo", p -> {
            String date = p.get("checkdate");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject lab : filter("labs", row -> daysAgo(row.get("daysAgo").getAsInt()).equals(date))) {
                JsonObject row = lab.deepCopy();
                row.remove("daysAgo");
                row.addProperty("checkTime", date);
                rows.add(row);
            }
            return page(rows, p.getInt("indexpage", 1), p.getInt("pagesize", 10));
        });
    }

    private JsonObject newPatient() {
        JsonObject patient = new JsonObject();
        patient.addProperty("UserID", "P" + (nextId++));
        for (String key : new String[]{"RealName", "Sex", "Birthday", "Mobile", "IDCard", "Weight", "BMI", "TransplantData", "HeadImgUrl"}) {
            patient.addProperty(key, "");
        }
        patient.addProperty("PatientType", "his");
        JsonArray tags = new JsonArray();
        tags.add("1");
        patient.add("TagIds", tags);
        state.getAsJsonArray("patients").add(patient);
        return patient;
    }

    private JsonObject patient(String id) throws StubServer.Refusal {
        JsonObject patient = find("patients", "UserID", id);
        if (patient == null) {
            throw new StubServer.Refusal("患者不存在");
        }
        return patient;
    }

    private JsonObject latestCase(JsonObject patient, String tag) {
        JsonObject latest = null;
        for (JsonObject row : filter("cases", row -> str(row, "PatientID").equals(str(patient, "UserID")) && str(row, "detailTag").equals(tag))) {
            if (latest == null || str(row, "checkDate").compareTo(str(latest, "checkDate")) > 0) {
                latest = row;
            }
        }
        JsonObject item = new JsonObject();
        if (latest == null) {
            return item;
        }
        item.add("checkDate", latest.get("checkDate"));
        item.add("resultDescribe", latest.get("text"));
        return item;
    }

    /** The app sends -1 for a temporary visit and 0 for a regular one, named by months from the patient's first visit. */
    private String visitName(JsonObject visit, String code, String time) {
        if ("-1".equals(code)) {
            return "临时随访";
        }
        LocalDate first = null;
        for (JsonObject row : filter("visits", row -> row != visit && str(row, "PatientId").equals(str(visit, "PatientId")))) {
            LocalDate day = LocalDate.parse(str(row, "VisitTime").substring(0, 10));
            first = first == null || day.isBefore(first) ? day : first;
        }
        return first == null ? "首次随访" : Period.between(first, LocalDate.parse(time.substring(0, 10))).toTotalMonths() + "个月随访";
    }

    private int count(String type) {
        return filter("patients", row -> type.equals(str(row, "PatientType"))).size();
    }

    // ---- visits, menus and pictures ----

    private void registerVisits() {
        server.route("/Common/GetSysConfig", p -> state.get("config"));
        server.route("/Visit/EditVisit", p -> {
            patient(p.get("PatientId"));
            JsonObject visit = p.get("VisitId").isEmpty() ? null : find("visits", "VisitId", p.get("VisitId"));
            if (visit == null) {
                if (!p.get("VisitId").isEmpty()) {
                    throw new StubServer.Refusal("随访不存在");
                }
                visit = new JsonObject();
                visit.addProperty("VisitId", "V" + (nextId++));
                visit.addProperty("VisitStatus", 1);
                visit.addProperty("HBVDNA", "");
                visit.addProperty("ImageUrl", p.get("ImageUrl"));
                state.getAsJsonArray("visits").add(visit);
            }
            String time = p.get("VisitTime");
            visit.addProperty("PatientId", p.get("PatientId"));
            visit.addProperty("VisitMonth", visitName(visit, p.get("VisitMonth"), time));
            visit.addProperty("VisitTime", time.length() == 10 ? time + " 00:00:00" : time);
            visit.addProperty("ConfigId", p.get("ConfigId"));
            JsonObject data = new JsonObject();
            data.add("VisitId", visit.get("VisitId"));
            data.add("VisitTime", visit.get("VisitTime"));
            return data;
        });
        server.route("/Patient/PatientDetail", p -> {
            JsonObject visit = find("visits", "VisitId", p.get("id"));
            String patientId = visit == null ? p.get("id") : str(visit, "PatientId");
            List<JsonObject> rows = filter("visits", row -> str(row, "PatientId").equals(patientId));
            rows.sort(Comparator.comparing((JsonObject row) -> str(row, "VisitTime")).reversed());
            List<JsonObject> details = new ArrayList<>();
            for (JsonObject row : rows) {
                JsonObject detail = row.deepCopy();
                detail.remove("PatientId");
                details.add(detail);
            }
            return page(details, p.getInt("pageIndex", 1), p.getInt("PageSize", 10));
        });
        server.route("/Visit/visitmenu", p -> {
            JsonObject role = find(state.getAsJsonObject("config").getAsJsonArray("FollowupVisitConfig"), "RoleId", p.get("ConfigId"));
            if (role == null) {
                throw new StubServer.Refusal("随访类型不存在");
            }
            JsonArray menus = new JsonArray();
            for (JsonElement element : role.getAsJsonArray("Menus")) {
                JsonObject menu = element.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.add("ID", menu.get("ID"));
                item.add("Name", menu.get("Name"));
                item.addProperty("Remark", role.get("RoleName").getAsString());
                item.addProperty("PicCount", filter("pictures", pic -> str(pic, "VisitId").equals(p.get("VisitId"))
                        && str(pic, "MenuId").equals(str(menu, "ID"))).size());
                menus.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("Menus", menus);
            return data;
        });
        server.route("/Patientpicture/EditPicture", p -> {
            JsonObject visit = find("visits", "VisitId", p.get("VisitId"));
            if (visit == null) {
                throw new StubServer.Refusal("随访不存在");
            }
            for (String old : p.get("PictureIds").split(",")) {
                state.getAsJsonArray("pictures").remove(find("pictures", "Id", old));
            }
            String upTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
            for (String url : p.get("ImgUrl").split(",")) {
                if (url.isEmpty()) {
                    continue;
                }
                JsonObject picture = new JsonObject();
                picture.addProperty("Id", "PIC" + (nextId++));
                picture.addProperty("VisitId", p.get("VisitId"));
                picture.addProperty("PatientId", str(visit, "PatientId"));
                picture.addProperty("MenuId", p.get("MenuId"));
                picture.addProperty("MenuName", p.get("MenuName"));
                picture.addProperty("Remark", p.get("Remark"));
                picture.addProperty("ImgUrl", url);
                picture.addProperty("UpTime", upTime);
                picture.addProperty("PictureStatus", 0);
                state.getAsJsonArray("pictures").add(picture);
            }
            return new JsonPrimitive("");
        });
        server.route("/Patientpicture/PatientPictureList", p -> {
            Map<String, JsonArray> groups = new LinkedHashMap<>();
            List<JsonObject> pictures = filter("pictures", pic -> str(pic, "VisitId").equals(p.get("VisitId")));
            pictures.sort(Comparator.comparing((JsonObject pic) -> str(pic, "UpTime")).reversed());
            for (JsonObject picture : pictures) {
                JsonObject item = new JsonObject();
                item.add("Id", picture.get("Id"));
                item.addProperty("ImgUrl", server.absolute(str(picture, "ImgUrl")));
                item.add("MenuName", picture.get("MenuName"));
                item.add("PictureStatus", picture.get("PictureStatus"));
                groups.computeIfAbsent(str(picture, "UpTime"), k -> new JsonArray()).add(item);
            }
            JsonArray data = new JsonArray();
            for (Map.Entry<String, JsonArray> group : groups.entrySet()) {
                JsonObject row = new JsonObject();
                row.addProperty("UpTime", group.getKey());
                row.add("Pictures", group.getValue());
                data.add(row);
            }
            return data;
        });
        server.route("/Patientpicture/DeletePicture", p -> {
            JsonObject picture = find("pictures", "Id", p.get("id"));
            if (picture == null) {
                throw new StubServer.Refusal("图片不存在");
            }
            state.getAsJsonArray("pictures").remove(picture);
            return new JsonPrimitive("");
        });
        server.route("/Common/UploadImg", p -> {
            if (p.files.isEmpty()) {
                throw new StubServer.Refusal("没有上传文件");
            }
            Map.Entry<String, byte[]> file = p.files.entrySet().iterator().next();
            String path = "/upload/" + (nextId++) + "-" + file.getKey();
            server.uploads.put(path, file.getValue());
            return new JsonPrimitive(server.absolute(path));
        });
    }

    // ---- home, messages, notifications and Q&A ----

    private void registerMessages() {
        server.route("/Home/DocHomeIndex", p -> {
            JsonObject data = new JsonObject();
            String month = today().substring(0, 7);
            data.addProperty("PatientTotalCount", state.getAsJsonArray("patients").size());
            data.addProperty("VisitCount", state.getAsJsonArray("visits").size());
            data.addProperty("CurrentMonthAddCount", filter("visits", v -> str(v, "VisitTime").startsWith(month)).size());
            data.addProperty("LastMonthAddCount", 0);
            data.addProperty("VisitOverTimeCount", filter("visits", v -> v.get("VisitStatus").getAsInt() == 1).size());
            data.addProperty("VisitFollowCount", filter("visits", v -> v.get("VisitStatus").getAsInt() == 2).size());
            return data;
        });
        server.route("/user/getPatientMesg", p -> {
            if (!p.get("userID").equals(str(doctor(), "ID"))) {
                throw new StubServer.Refusal("医生不存在");
            }
            JsonObject data = new JsonObject();
            data.addProperty("patientInHomeCount", count("jtbf"));
            data.addProperty("patientInHosCount", count("his"));
            data.add("patientMeg", page(messages(), 1, 5));
            return data;
        });
        server.route("/QA/GetNotificationListByDoctor", p -> page(messages(), p.getInt("pageIndex", 1), p.getInt("pageSize", 10)));
        server.route("/PtQA/GetNotificationByID", p -> {
            JsonObject note = find("notifications", "ID", p.get("NotificationID"));
            if (note == null) {
                throw new StubServer.Refusal("通知不存在");
            }
            note.addProperty("IsRead", 1);
            JsonObject data = new JsonObject();
            data.add("Title", note.get("Title"));
            data.add("Body", note.get("Body"));
            data.add("CreateDate", note.get("CreateDate"));
            return data;
        });
        server.route("/QA/QAListByMasterIDAndDoctorID", p -> {
            String search = p.get("search");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject thread : threads(p.get("QAStatus"))) {
                JsonArray messages = thread.getAsJsonArray("messages");
                JsonObject patient = find("patients", "UserID", str(thread, "PatientId"));
                JsonObject row = new JsonObject();
                row.add("ID", thread.get("ID"));
                row.add("QAStatus", thread.get("QAStatus"));
                row.add("CreateDate", thread.get("CreateDate"));
                row.add("CreateUser", thread.get("PatientId"));
                row.add("DoctorName", patient.get("RealName"));
                row.add("DoctorImgUrl", patient.get("HeadImgUrl"));
                row.add("FirstMessage", messages.get(0).getAsJsonObject().get("Message"));
                row.add("LastMessage", messages.get(messages.size() - 1).getAsJsonObject().get("Message"));
                if (search.isEmpty() || row.toString().contains(search)) {
                    rows.add(row);
                }
            }
            JsonObject data = new JsonObject();
            data.add("QAMasterList", page(rows, p.getInt("pageIndex", 1), p.getInt("pageSize", 10)));
            return data;
        });
        server.route("/QA/QAByQAMasterIDAndDoctorIDList", p -> {
            JsonObject thread = find("threads", "ID", p.get("QAMasterID"));
            if (thread == null) {
                throw new StubServer.Refusal("咨询不存在");
            }
            // Neighbours in the list being browsed, which still holds this thread if a reply moved it.
            String status = p.get("qaStatus").isEmpty() ? str(thread, "QAStatus") : p.get("qaStatus");
            List<JsonObject> same = filter("threads", t -> t == thread || status.equals(str(t, "QAStatus")));
            same.sort(Comparator.comparing((JsonObject t) -> str(t, "CreateDate")).reversed());
            int at = same.indexOf(thread);
            JsonObject patient = find("patients", "UserID", str(thread, "PatientId"));
            JsonObject details = new JsonObject();
            details.addProperty("Age", age(str(patient, "Birthday")));
            details.add("Gender", patient.get("Sex"));
            details.add("HeadImgUrl", patient.get("HeadImgUrl"));
            details.add("patientId", patient.get("UserID"));
            details.addProperty("patientIdLastMasID", at > 0 ? str(same.get(at - 1), "ID") : "");
            details.addProperty("patientIdNextMasID", at >= 0 && at < same.size() - 1 ? str(same.get(at + 1), "ID") : "");
            details.add("weight", patient.get("Weight"));
            JsonArray infos = new JsonArray();
            for (JsonElement element : thread.getAsJsonArray("messages")) {
                JsonObject info = element.getAsJsonObject().deepCopy();
                boolean fromPatient = info.get("QAType").getAsInt() == 1;
                info.addProperty("QAMasterID", str(thread, "ID"));
                info.add("QAStatus", thread.get("QAStatus"));
                info.addProperty("DoctorName", fromPatient ? str(patient, "RealName") : str(doctor(), "Realname"));
                info.addProperty("IsReply", fromPatient ? 0 : 1);
                info.addProperty("CreateUser", fromPatient ? str(patient, "UserID") : str(doctor(), "ID"));
                infos.add(info);
            }
            JsonObject data = new JsonObject();
            data.add("QAMasterList", thread.get("ID"));
            data.add("patientDetaileds", details);
            data.add("state", thread.get("QAStatus"));
            data.add("QAInfoList", infos);
            return data;
        });
        server.route("/QA/ContinueQuestionsBypatientID", p -> {
            JsonObject thread = find("threads", "ID", p.get("qaMasterID"));
            if (thread == null) {
                throw new StubServer.Refusal("咨询不存在");
            }
            if (thread.get("QAStatus").getAsInt() == 2) {
                throw new StubServer.Refusal("咨询已关闭");
            }
            JsonObject message = new JsonObject();
            message.addProperty("ID", str(thread, "ID") + "-" + (nextId++));
            message.addProperty("Message", p.get("content"));
            message.addProperty("CreateDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
            message.addProperty("QAType", 2);
            message.addProperty("QAImgUrl", "");
            thread.getAsJsonArray("messages").add(message);
            thread.addProperty("QAStatus", "2".equals(p.get("QAStatus")) ? 2 : 1);
            return new JsonPrimitive("");
        });
    }

    /** Threads of one status (all when empty), newest first. */
    private List<JsonObject> threads(String status) {
        List<JsonObject> rows = filter("threads", t -> status.isEmpty() || status.equals(str(t, "QAStatus")));
        rows.sort(Comparator.comparing((JsonObject t) -> str(t, "CreateDate")).reversed());
        return rows;
    }

    /** Q&A threads (type 2) and notifications (type 3), newest first. */
    private List<JsonObject> messages() {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject thread : threads("")) {
            JsonObject patient = find("patients", "UserID", str(thread, "PatientId"));
            JsonObject row = new JsonObject();
            row.add("ID", thread.get("ID"));
            row.add("PatId", thread.get("PatientId"));
            row.add("RealName", patient.get("RealName"));
            row.add("Content", thread.getAsJsonArray("messages").get(0).getAsJsonObject().get("Message"));
            row.addProperty("MessageType", 2);
            row.add("QAMasterID", thread.get("ID"));
            row.add("CreateDate", thread.get("CreateDate"));
            rows.add(row);
        }
        for (JsonObject note : filter("notifications", n -> true)) {
            JsonObject row = new JsonObject();
            row.add("ID", note.get("ID"));
            row.addProperty("RealName", "系统通知");
            row.add("Content", note.get("Title"));
            row.addProperty("MessageType", 3);
            row.add("CreateDate", note.get("CreateDate"));
            rows.add(row);
        }
        rows.sort(Comparator.comparing((JsonObject row) -> str(row, "CreateDate")).reversed());
        return rows;
    }

    // ---- web pages ----

    private void registerPages() {
        server.rawRoute("/html/list.html", p -> recordPage(p.get("patientid")));
        server.rawRoute("/html/lists.html", p -> recordPage(p.get("patientid"))
                .replace("</body>", "<script>function saveaction(){test.actionFromJsWithParam("
                        + "JSON.stringify({Result:1,ErrMsg:'保存成功'}));}</script></body>"));
        server.rawRoute("/Patient/GetNewInspection", p -> {
            StringBuilder html = new StringBuilder("<h3>最新化验</h3><table>");
            for (JsonObject lab : filter("labs", row -> str(row, "PatientId").equalsIgnoreCase(p.get("PatientID")))) {
                html.append("<tr><td>").append(daysAgo(lab.get("daysAgo").getAsInt())).append("</td><td>Cr ")
                        .append(str(lab, "Cr")).append("</td><td>GFR ").append(str(lab, "GFR")).append("</td></tr>");
            }
            return page(html.append("</table>").toString());
        });
        server.rawRoute("/Patient/GetDrugInfo", p -> {
            StringBuilder html = new StringBuilder("<h3>用药方案</h3><table>");
            for (JsonObject plan : filter("drugPlans", row -> str(row, "Patientid").equalsIgnoreCase(p.get("PatientID")))) {
                html.append("<tr><td>").append(str(plan, "Date")).append("</td><td>").append(str(plan, "Cniname"))
                        .append(' ').append(str(plan, "Cnidose")).append("</td><td>").append(str(plan, "Hormonename"))
                        .append(' ').append(str(plan, "Hormonedose")).append("</td><td>").append(str(plan, "Kangzhengzhi"))
                        .append(' ').append(str(plan, "Kzzdose")).append("</td><td>").append(str(plan, "Rapaname"))
                        .append(' ').append(str(plan, "Rapadose")).append("</td></tr>");
            }
            return page(html.append("</table>").toString());
        });
    }

    private String recordPage(String patientId) {
        JsonObject patient = find("patients", "UserID", patientId);
        if (patient == null) {
            return page("<p>患者不存在</p>");
        }
        return page("<h3>" + str(patient, "RealName") + "</h3><p>" + str(patient, "Sex") + " " + str(patient, "Birthday")
                + "</p><p>" + str(patient, "Mobile") + "</p>");
    }

    private static String page(String body) {
        return "<html><head><meta charset=\"utf-8\"></head><body>" + body + "</body></html>";
    }

    // ---- helpers ----

    private List<JsonObject> filter(String array, Predicate<JsonObject> keep) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : state.getAsJsonArray(array)) {
            if (keep.test(element.getAsJsonObject())) {
                rows.add(element.getAsJsonObject());
            }
        }
        return rows;
    }

    private JsonObject find(String array, String key, String value) {
        return find(state.getAsJsonArray(array), key, value);
    }

    private static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement element : array) {
            if (str(element.getAsJsonObject(), key).equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonArray page(List<JsonObject> rows, int index, int size) {
        JsonArray page = new JsonArray();
        for (int i = Math.max(0, (index - 1) * size); i < Math.min(rows.size(), index * size); i++) {
            page.add(rows.get(i));
        }
        return page;
    }

    static String str(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static String today() {
        return daysAgo(0);
    }

    private static String daysAgo(int days) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(System.currentTimeMillis() - days * 86400000L));
    }

    private static int age(String birthday) {
        return birthday.length() < 4 ? 0 : Integer.parseInt(today().substring(0, 4)) - Integer.parseInt(birthday.substring(0, 4));
    }
}
