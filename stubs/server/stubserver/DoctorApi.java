// Part of the stand-in doctor API (see StubServer): the routes, each computed from the state.
package stubserver;

import com.google.gson.JsonObject;

public class DoctorApi {
    private final StubServer server;

    public DoctorApi(StubServer server) {
        this.server = server;
    }

    void register() {
        server.route("/user/login", params -> {
            JsonObject doctor = server.state.getAsJsonObject("doctor");
            if (!doctor.get("LoginName").getAsString().equals(params.get("loginname"))
                    || !doctor.get("Password").getAsString().equals(params.get("password"))) {
                throw new StubServer.Refusal("用户名或密码错误");
            }
            return doctorData();
        });
    }

    /** The doctor as the app sees it: the seed row without its password. */
    JsonObject doctorData() {
        JsonObject doctor = server.state.getAsJsonObject("doctor").deepCopy();
        doctor.remove("Password");
        return doctor;
    }
}
