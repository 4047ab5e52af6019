/*
 * Part of the backend stand-in (stubs/backend): a local server that stands in for the app's
 * backend, which can't be had here. Test code only; nothing of it ships with the app.
 */
package com.daltebex.stubs.backend;

import com.daltebex.stubs.backend.Http.Reply;
import com.daltebex.stubs.backend.Http.Request;
import com.daltebex.stubs.backend.State.User;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Registration and its confirmation, seeds, password and PIN login, forgotten and changed
 * passwords, PIN change, profile, registration update and logout.
 */
final class AccountCalls {

    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    private static final Pattern PIN = Pattern.compile("^[0-9]{4}$");

    /** Registration keys kept with the account (encrypted_data is not kept). */
    private static final String[] REGISTRATION_KEYS = {
            "source_country_id", "introducer_agent_code", "fname", "lname", "nationality", "dob",
            "gender", "address1", "address2", "city", "postcode", "state", "telephone", "mobile",
            "id1_type", "other_id1_details", "id1_details", "id1_expiry", "id1_scan", "toc",
            "hear_about_us", "registration_type"
    };

    /** Keys registerUserUpdate may change. */
    private static final String[] UPDATE_KEYS = {
            "nationality", "gender", "postcode", "address1", "address2", "city", "state",
            "telephone", "id1_type", "other_id1_details", "id1_details", "id1_expiry", "id1_scan"
    };

    private final State state;

    AccountCalls(State state) {
        this.state = state;
    }

    void register(Map<String, Http.Route> routes) {
        routes.put("api/register", this::registerUser);
        routes.put("api/register_confirm", this::confirmRegistration);
        routes.put("api/register_resend_code", this::resendCode);
        routes.put("api/register_update", this::registerUserUpdate);
        routes.put("api/seed", this::seed);
        routes.put("api/login", r -> login(r, false));
        routes.put("api/login_pin", r -> login(r, true));
        routes.put("api/forgot_password", this::forgotPassword);
        routes.put("api/forgot_password_change", this::forgotChangePassword);
        routes.put("api/change_password", this::changePassword);
        routes.put("api/change_pin", this::changePin);
        routes.put("api/logout", this::logout);
        routes.put("api/profile", this::profile);
    }

    // ------------------------------------------------------------------ registration

    private Reply registerUser(Request r) {
        List<String[]> errors = new ArrayList<>();
        String email = r.get("email").trim();
        if (email.isEmpty()) {
            errors.add(error("email", "Please enter your email address."));
        } else if (!EMAIL.matcher(email).matches()) {
            errors.add(error("email", "Please enter a valid email address."));
        } else if (state.user(email) != null) {
            errors.add(error("email", "This email address is already registered."));
        }
        Map<String, String> secret = state.decrypt(r.get("encrypted_data"));
        String password = secret == null ? null : secret.get("password");
        if (password == null) {
            errors.add(error("password", "The password could not be read."));
        } else if (password.length() < 8) {
            errors.add(error("password", "The password must have at least 8 characters."));
        }
        if (state.data.find("source_countries", 0, r.get("source_country_id")) == null) {
            errors.add(error("source_country_id", "Please select the country you send from."));
        }
        required(r, errors, "fname", "Please enter your first name.");
        required(r, errors, "lname", "Please enter your last name.");
        LocalDate dob = State.parseDate(r.get("dob"));
        if (dob == null) {
            errors.add(error("dob", "Please enter a valid date of birth."));
        } else if (Period.between(dob, LocalDate.now()).getYears() < 18) {
            errors.add(error("dob", "You must be at least 18 years old to register."));
        }
        required(r, errors, "mobile", "Please enter your mobile number.");
        if (!r.get("registration_type").equalsIgnoreCase("quickregistered")) {
            required(r, errors, "address1", "Please enter your address.");
            required(r, errors, "city", "Please enter your city.");
            required(r, errors, "postcode", "Please enter your postcode.");
            required(r, errors, "id1_type", "Please select an identity document type.");
            required(r, errors, "id1_details", "Please enter your identity document number.");
        }
        if (!r.get("toc").equalsIgnoreCase("true")) {
            errors.add(error("toc", "Please accept the terms and conditions."));
        }
        if (!errors.isEmpty()) {
            return Reply.xml(Xml.failWithErrors("Registration failed.", errors));
        }

        User user = state.newUser(email);
        keep(r, user, REGISTRATION_KEYS);
        state.setPassword(user, password);
        user.confirmationCode = state.digits(5);
        user.pin = state.digits(4);
        boolean sms = !user.field("mobile").isEmpty();
        return Reply.xml(Xml.response("SUCCESS", "Registration successful. Please enter the code we sent you.")
                .open("result")
                .el("email_verification_code", true)
                .el("sms_verification_code", sms)
                .close("result").close("response"));
    }

    /**
     * The app sends the one code it was given as both the e-mail and the SMS code.
     */
    private Reply confirmRegistration(Request r) {
        User user = state.user(r.username());
        if (user == null) {
            return Reply.xml(Xml.failWithErrors("Confirmation failed.",
                    one("username", "No registration was found for this email address.")));
        }
        if (user.confirmed) {
            return Reply.xml(Xml.failWithErrors("Confirmation failed.",
                    one("username", "This account is already confirmed.")));
        }
        String emailCode = r.get("email_code").trim();
        String smsCode = r.get("sms_code").trim();
        if (!user.confirmationCode.equals(emailCode) && !user.confirmationCode.equals(smsCode)) {
            return Reply.xml(Xml.failWithErrors("Confirmation failed.",
                    one("email_code", "The confirmation code is not valid.")));
        }
        user.confirmed = true;
        String token = state.startSession(user);
        return Reply.xml(Xml.response("SUCCESS", "Your account is confirmed.")
                .open("result")
                .el("session_token", token)
                .el("app_pin", user.pin)
                .close("result").close("response"));
    }

    private Reply resendCode(Request r) {
        User user = state.user(r.username());
        if (user == null) {
            return Reply.xml(Xml.fail("No registration was found for this email address."));
        }
        if (user.confirmed) {
            return Reply.xml(Xml.fail("This account is already confirmed."));
        }
        // A new code is sent; the one before no longer works.
        user.confirmationCode = state.digits(5);
        return Reply.xml(Xml.response("SUCCESS", "The confirmation code has been sent again.")
                .close("response"));
    }

    private Reply registerUserUpdate(Request r) {
        User user = state.sessionUser(r.username(), r.get("session_token"));
        if (user == null) {
            return Reply.xml(Xml.fail(State.INVALID_CREDENTIALS));
        }
        List<String[]> errors = new ArrayList<>();
        required(r, errors, "address1", "Please enter your address.");
        required(r, errors, "city", "Please enter your city.");
        required(r, errors, "postcode", "Please enter your postcode.");
        required(r, errors, "id1_type", "Please select an identity document type.");
        required(r, errors, "id1_details", "Please enter your identity document number.");
        if (!errors.isEmpty()) {
            return Reply.xml(Xml.failWithErrors("Your details could not be saved.", errors));
        }
        keep(r, user, UPDATE_KEYS);
        return Reply.xml(Xml.response("SUCCESS", "Your registration is complete.").close("response"));
    }

    // ------------------------------------------------------------------ seed and login

    private Reply seed(Request r) {
        if (r.username().isEmpty()) {
            return Reply.xml(Xml.failWithErrors("No user name was given.",
                    one("username", "Please enter your email address.")));
        }
        // A seed is issued for any user name, so the answer does not tell which accounts exist.
        String seed = state.issueSeed(r.username());
        return Reply.xml(Xml.response("SUCCESS", null)
                .open("result").el("seed", seed).close("result").close("response"));
    }

    /**
     * Password login ({"seed", "password"}) or PIN login ({"seed", "pin"}).
     */
    private Reply login(Request r, boolean withPin) {
        String username = r.username();
        Map<String, String> secret = state.decrypt(r.get("encrypted_data"));
        if (secret == null) {
            return Reply.xml(Xml.failWithErrors("Login failed.",
                    one("encrypted_data", "The login data could not be read.")));
        }
        if (!state.takeSeed(username, secret.get("seed"))) {
            return Reply.xml(Xml.failWithErrors("Login failed.",
                    one("seed", "The login request has expired. Please try again.")));
        }
        User user = state.user(username);
        boolean valid = user != null && (withPin
                ? user.pin != null && user.pin.equals(secret.get("pin"))
                : state.passwordMatches(user, secret.get("password")));
        if (!valid) {
            String message = withPin ? "Invalid email or PIN." : "Invalid email or password.";
            return Reply.xml(Xml.failWithErrors(message,
                    one(withPin ? "pin" : "password", message)));
        }
        if (!user.confirmed) {
            return Reply.xml(Xml.failWithErrors("Please confirm your registration first.",
                    one("username", "Please confirm your registration first.")));
        }
        String token = state.startSession(user);
        return Reply.xml(Xml.response("SUCCESS", "Login successful.")
                .open("result")
                .el("session_token", token)
                .open("two_factor_authentication")
                .el("can_resend_code", false)
                .el("required", false)
                .el("type", "none")
                .close("two_factor_authentication")
                .close("result").close("response"));
    }

    // ------------------------------------------------------------------ passwords and PIN

    private Reply forgotPassword(Request r) {
        User user = state.user(r.username());
        if (user == null || !user.confirmed || !State.sameDate(user.field("dob"), r.get("dob"))) {
            return Reply.xml(Xml.failWithErrors("The details you entered do not match our records.",
                    one("dob", "The email address and date of birth do not match our records.")));
        }
        // Each request (the app's "resend" too) sends a new code; the one before no longer works.
        user.forgotPasswordCode = state.digits(6);
        return Reply.xml(Xml.response("SUCCESS", "A verification code has been sent to your registered email address.")
                .close("response"));
    }

    private Reply forgotChangePassword(Request r) {
        User user = state.user(r.username());
        String code = r.get("forgot_password_token").trim();
        if (user == null || user.forgotPasswordCode == null || !user.forgotPasswordCode.equals(code)) {
            return Reply.xml(Xml.failWithErrors("The verification code is not valid.",
                    one("forgot_password_token", "The verification code is not valid.")));
        }
        Map<String, String> secret = state.decrypt(r.get("encrypted_data"));
        if (secret == null || !state.takeSeed(r.username(), secret.get("seed"))) {
            return Reply.xml(Xml.failWithErrors("Your password could not be changed.",
                    one("encrypted_data", "The request has expired. Please try again.")));
        }
        String newPassword = secret.get("new_password");
        if (newPassword == null || newPassword.length() < 8) {
            return Reply.xml(Xml.failWithErrors("Your password could not be changed.",
                    one("new_password", "The password must have at least 8 characters.")));
        }
        state.setPassword(user, newPassword);
        user.forgotPasswordCode = null;
        String token = state.startSession(user);
        return Reply.xml(Xml.response("SUCCESS", "Your password has been reset.")
                .open("result").el("session_token", token).close("result").close("response"));
    }

    private Reply changePassword(Request r) {
        User user = state.sessionUser(r.username(), r.get("session_token"));
        if (user == null) {
            return Reply.xml(Xml.fail(State.INVALID_CREDENTIALS));
        }
        Map<String, String> secret = state.decrypt(r.get("encrypted_data"));
        if (secret == null || !state.takeSeed(r.username(), secret.get("seed"))) {
            return Reply.xml(Xml.fail("The request has expired. Please try again."));
        }
        if (!state.passwordMatches(user, secret.get("current_password"))) {
            return Reply.xml(Xml.fail("Your current password is not correct."));
        }
        String newPassword = secret.get("new_password");
        if (newPassword == null || newPassword.length() < 8) {
            return Reply.xml(Xml.fail("The new password must have at least 8 characters."));
        }
        state.setPassword(user, newPassword);
        return Reply.xml(Xml.response("SUCCESS", "Your password has been changed.").close("response"));
    }

    private Reply changePin(Request r) {
        User user = state.sessionUser(r.username(), r.get("session_token"));
        if (user == null) {
            return Reply.xml(Xml.fail(State.INVALID_CREDENTIALS));
        }
        Map<String, String> secret = state.decrypt(r.get("encrypted_data"));
        if (secret == null || !state.takeSeed(r.username(), secret.get("seed"))) {
            return Reply.xml(Xml.fail("The request has expired. Please try again."));
        }
        boolean allowed;
        if (secret.containsKey("current_pin")) {
            allowed = user.pin != null && user.pin.equals(secret.get("current_pin"));
        } else {
            allowed = state.passwordMatches(user, secret.get("current_password"));
        }
        if (!allowed) {
            return Reply.xml(Xml.fail(secret.containsKey("current_pin")
                    ? "Your current PIN is not correct." : "Your current password is not correct."));
        }
        String newPin = secret.get("new_pin");
        if (newPin == null || !PIN.matcher(newPin).matches()) {
            return Reply.xml(Xml.fail("The new PIN must have 4 digits."));
        }
        user.pin = newPin;
        return Reply.xml(Xml.response("SUCCESS", "Your PIN has been changed.").close("response"));
    }

    // ------------------------------------------------------------------ session

    private Reply logout(Request r) {
        User user = state.sessionUser(r.username(), r.get("session_token"));
        if (user == null) {
            return Reply.xml(Xml.fail(State.INVALID_CREDENTIALS));
        }
        state.sessions.remove(r.get("session_token").trim());
        return Reply.xml(Xml.response("SUCCESS", "You have been logged out.").close("response"));
    }

    private Reply profile(Request r) {
        User user = state.sessionUser(r.username(), r.get("session_token"));
        if (user == null) {
            return Reply.xml(Xml.fail(State.INVALID_CREDENTIALS));
        }
        String[] country = state.data.find("source_countries", 0, user.field("source_country_id"));
        Xml xml = Xml.response("SUCCESS", null).open("result").open("remitter")
                .el("remitter_id", user.remitterId)
                .el("firstname", user.field("fname"))
                .el("lastname", user.field("lname"))
                .el("email", user.email)
                .el("dob", user.field("dob"))
                .el("gender", user.field("gender"))
                .el("mobile", user.field("mobile"))
                .el("telephone", user.field("telephone"))
                .el("address1", user.field("address1"))
                .el("city", user.field("city"))
                .el("state", user.field("state"))
                .el("postcode", user.field("postcode"))
                .el("country", country[1])
                .el("country_id", country[0])
                .el("country_iso_code", country[2])
                .el("verified", user.verified() ? "t" : "f")
                // The app reads the first document, so there is always one, empty until given.
                .open("id_documents").open("id_document")
                .el("id_type", user.field("id1_type"))
                .el("id_details", user.field("id1_details"))
                .el("id_expiry", user.field("id1_expiry"))
                .el("id_issued_by", "")
                .el("id_issue_place", "")
                .el("id_start", "")
                .close("id_document").close("id_documents");
        return Reply.xml(xml.close("remitter").close("result").close("response"));
    }

    // ------------------------------------------------------------------ helpers

    static String[] error(String field, String message) {
        return new String[]{field, message};
    }

    /**
     * A list of one field error.
     */
    static List<String[]> one(String field, String message) {
        return Collections.singletonList(error(field, message));
    }

    /**
     * Stores the keys the request carries; dates are kept as yyyy-MM-dd, the form the profile
     * answers with.
     */
    private static void keep(Request r, User user, String[] keys) {
        for (String key : keys) {
            if (!r.has(key)) {
                continue;
            }
            String value = r.get(key).trim();
            LocalDate date = key.equals("dob") || key.equals("id1_expiry") ? State.parseDate(value) : null;
            user.fields.put(key, date == null ? value : date.toString());
        }
    }

    private static void required(Request r, List<String[]> errors, String field, String message) {
        if (r.get(field).trim().isEmpty()) {
            errors.add(error(field, message));
        }
    }
}
