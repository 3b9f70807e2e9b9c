package org.valrivik.standin;

import com.microsoft.thrifty.protocol.Protocol;

import org.json.JSONArray;
import org.json.JSONObject;
import org.valrivik.plugin.isacademia.thrift.IsaGradesResponse;
import org.valrivik.plugin.isacademia.thrift.IsaSettings;
import org.valrivik.plugin.isacademia.thrift.IsaSettingsRequest;
import org.valrivik.plugin.isacademia.thrift.IsaSettingsResponse;
import org.valrivik.plugin.isacademia.thrift.IsaStatusCode;
import org.valrivik.plugin.isacademia.thrift.ScheduleRequest;
import org.valrivik.plugin.isacademia.thrift.ScheduleResponse;
import org.valrivik.plugin.isacademia.thrift.SemesterGrades;
import org.valrivik.plugin.isacademia.thrift.StudyDay;
import org.valrivik.plugin.isacademia.thrift.StudyLecturer;
import org.valrivik.plugin.isacademia.thrift.StudyPeriod;
import org.valrivik.plugin.isacademia.thrift.StudyPeriodType;

import java.io.IOException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in server: the IS-Academia service, from the "isacademia" part of the data file. The data
 * says whether the user is signed in ("signedIn") and whether the server has a push token for the
 * device ("pushToken"); the settings start from "settings" and are kept in memory. A period recurs
 * on its "weekday" (1 is Monday) or falls on its "date"; times are the device's local times.
 */
class IsaService implements StandInServer.Service {

    private final JSONObject data;
    private IsaSettings settings;

    IsaService(JSONObject data) {
        this.data = data;
    }

    @Override
    public void call(String method, Protocol in, Protocol out) throws IOException {
        IsaStatusCode status = data.optBoolean("signedIn") ? IsaStatusCode.OK : IsaStatusCode.AUTHENTICATION_ERROR;
        boolean ok = status == IsaStatusCode.OK;
        if (method.equals("getSchedule")) {
            ScheduleRequest request = StandInServer.readRequest(in, ScheduleRequest.ADAPTER);
            StandInServer.writeResult(out, ScheduleResponse.ADAPTER, new ScheduleResponse.Builder()
                    .statusCode(status).days(ok ? days(request.weekStart) : null).build());
        } else if (method.equals("getGrades")) {
            // getGrades has no arguments.
            StandInServer.writeResult(out, IsaGradesResponse.ADAPTER, new IsaGradesResponse.Builder()
                    .statusCode(status).semesters(ok ? semesters() : null).build());
        } else if (method.equals("setIsaSettings")) {
            IsaSettingsRequest request = StandInServer.readRequest(in, IsaSettingsRequest.ADAPTER);
            if (settings == null) {
                settings = new IsaSettings.Builder().notifyOnGradeChange(
                        data.optJSONObject("settings").optBoolean("notifyOnGradeChange")).build();
            }
            // A request without settings only reads them.
            if (ok && request.settings != null) {
                if (request.settings.notifyOnGradeChange && !data.optBoolean("pushToken")) {
                    status = IsaStatusCode.NO_PUSH_TOKEN;
                } else {
                    settings = request.settings;
                }
            }
            StandInServer.writeResult(out, IsaSettingsResponse.ADAPTER, new IsaSettingsResponse.Builder()
                    .status(status).settings(ok ? settings : null).build());
        } else {
            throw new IllegalArgumentException("unknown method " + method);
        }
    }

    /**
     * The days of the week starting at weekStart that have periods, each with its periods.
     */
    private List<StudyDay> days(long weekStart) {
        ZoneId zone = ZoneId.systemDefault();
        LocalDate monday = Instant.ofEpochMilli(weekStart).atZone(zone).toLocalDate();
        JSONArray all = data.optJSONArray("periods");
        List<StudyDay> days = new ArrayList<>();
        for (LocalDate date = monday; date.isBefore(monday.plusWeeks(1)); date = date.plusDays(1)) {
            List<StudyPeriod> periods = new ArrayList<>();
            for (int i = 0; i < all.length(); i++) {
                JSONObject p = all.optJSONObject(i);
                if (p.has("date") ? date.toString().equals(p.optString("date"))
                        : p.optInt("weekday") == date.getDayOfWeek().getValue()) {
                    periods.add(period(p, date, zone));
                }
            }
            if (!periods.isEmpty()) {
                days.add(new StudyDay.Builder().day(date.atStartOfDay(zone).toInstant().toEpochMilli())
                        .periods(periods).build());
            }
        }
        return days;
    }

    private static StudyPeriod period(JSONObject p, LocalDate date, ZoneId zone) {
        List<String> rooms = new ArrayList<>();
        JSONArray rs = p.optJSONArray("rooms");
        for (int i = 0; i < rs.length(); i++) {
            rooms.add(rs.optString(i));
        }
        List<StudyLecturer> lecturers = new ArrayList<>();
        JSONArray ls = p.optJSONArray("lecturers");
        for (int i = 0; i < ls.length(); i++) {
            JSONObject l = ls.optJSONObject(i);
            lecturers.add(new StudyLecturer.Builder().id(l.optString("id"))
                    .firstName(l.optString("firstName")).lastName(l.optString("lastName")).build());
        }
        return new StudyPeriod.Builder().name(p.optString("name"))
                .periodType(StudyPeriodType.valueOf(p.optString("type")))
                .startTime(date.atTime(LocalTime.parse(p.optString("start"))).atZone(zone).toInstant().toEpochMilli())
                .endTime(date.atTime(LocalTime.parse(p.optString("end"))).atZone(zone).toInstant().toEpochMilli())
                .rooms(rooms).lecturers(lecturers).build();
    }

    private List<SemesterGrades> semesters() {
        List<SemesterGrades> semesters = new ArrayList<>();
        JSONArray all = data.optJSONArray("semesters");
        for (int i = 0; i < all.length(); i++) {
            JSONObject s = all.optJSONObject(i);
            Map<String, String> grades = new HashMap<>();
            JSONObject g = s.optJSONObject("grades");
            for (Iterator<String> courses = g.keys(); courses.hasNext(); ) {
                String course = courses.next();
                grades.put(course, g.optString(course));
            }
            semesters.add(new SemesterGrades.Builder().semesterName(s.optString("name")).grades(grades).build());
        }
        return semesters;
    }
}
