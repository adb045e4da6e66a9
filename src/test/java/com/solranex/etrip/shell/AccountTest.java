/*
 * Robolectric tests that drive the account screens through AppDriver against StandInServer, then
 * check both the server's State and what AppPreferences saved on the device. setUp starts the
 * server before each test and keeps its state, which tests query through find, where, smsCodes and
 * tokens. loginAs fills in and submits the login form but does not wait for the reply. smsCode
 * waits for the code the server recorded, so it only returns once the get-code button has been
 * clicked for that mobile. AppDriver.next yields the activity the previous screen started, which
 * is how each test follows the navigation.
 */
package com.solranex.etrip.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;
import com.alibaba.fastjson.JSONObject;
import com.solranex.etrip.AppDriver;
import com.solranex.etrip.R;
import com.solranex.etrip.activity.HomeActivity;
import com.solranex.etrip.activity.loginregister.BrandSelectActivity;
import com.solranex.etrip.activity.loginregister.ForgetpwdActivity;
import com.solranex.etrip.activity.loginregister.LoginActivity;
import com.solranex.etrip.activity.loginregister.RegisterActivity;
import com.solranex.etrip.activity.loginregister.SetInformationActivity;
import com.solranex.etrip.base.BaseURL;
import com.solranex.etrip.photo.activity.ChooseSinglePicActivity;
import com.solranex.etrip.server.StandInServer;
import com.solranex.etrip.server.State;
import com.solranex.etrip.util.AppPreferences;
import com.solranex.etrip.vo.LoginVO;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Log in, register, reset the password, complete the profile, choose the car. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Used for string resources, the saved preferences and, through shadowOf, permissions.
     */
    private Application app;
    /**
     * The server's live data, updated by each request the app makes, so assertions can read users,
     * codes, tokens and score records directly.
     */
    private State state;

    @Before
    public void setUp() {
        // Runs first so every request a test triggers has a server to reach; state is read only
        // after this.
        StandInServer.start();
        app = RuntimeEnvironment.getApplication();
        state = StandInServer.get().state();
    }

    /**
     * Returns the login screen at once, so each caller chooses whether to wait for it to finish or
     * to look for a refusal toast.
     */
    private LoginActivity loginAs(String mobile, String password) {
        LoginActivity login = AppDriver.start(LoginActivity.class);
        AppDriver.type(login, R.id.phone_et, mobile);
        AppDriver.type(login, R.id.password_et, password);
        AppDriver.click(login, R.id.login_txt);
        return login;
    }

    private String smsCode(String mobile) {
        // Polls because the code exists only after the app's get-code request reaches the server;
        // it keys on the mobile, so a code sent to another number never satisfies it.
        AppDriver.waitFor("the SMS code", () -> state.smsCodes.containsKey(mobile));
        return state.smsCodes.get(mobile);
    }

    /** The mine tab's header asks a logged-out user to log in; the login is saved with its time. */
    @Test
    public void loginFromTheMineTabIsSaved() {
        HomeActivity home = AppDriver.start(HomeActivity.class);
        AppDriver.click(home, R.id.rb_home_mine);
        // With no saved login, tapping the header shows the not-logged-in toast and starts
        // LoginActivity, which next picks up.
        AppDriver.click(home, R.id.iv_minefragment_header);
        assertEquals(app.getString(R.string.main_nologin), ShadowToast.getTextOfLatestToast());
        LoginActivity login = (LoginActivity) AppDriver.next(home);
        AppDriver.type(login, R.id.phone_et, "13800000001");
        AppDriver.type(login, R.id.password_et, "123456");
        // Taken before the click, so any time the login saves must be at least this value.
        long before = System.currentTimeMillis();
        AppDriver.click(login, R.id.login_txt);
        AppDriver.waitFor("login", login::isFinishing);
        LoginVO saved = AppPreferences.getLoginInfo(app);
        // The user code the server holds for 13800000001.
        assertEquals("u0000000000000000000000000000001", saved.getUserCode());
        assertEquals("13800000001", saved.getMobile());
        // The saved token must be one the server issued, and it must map back to this same user.
        assertEquals(saved.getUserCode(), state.tokens.get(saved.getToken()));
        assertTrue(AppPreferences.getPreTime(app) >= before);
    }

    /** A malformed phone is refused on the phone; a wrong password and an unreachable server are told. */
    @Test
    public void badInputWrongPasswordAndNoServerKeepTheLoginScreen() {
        // "1380000" has seven digits; the toast is checked without waiting, so it comes before any
        // server reply.
        LoginActivity login = loginAs("1380000", "123456");
        assertEquals(app.getString(R.string.login_wrong_note), ShadowToast.getTextOfLatestToast());
        AppDriver.type(login, R.id.phone_et, "13800000001");
        AppDriver.type(login, R.id.password_et, "654321");
        AppDriver.click(login, R.id.login_txt);
        // Waited for because this message arrives with the server's reply, unlike the local check
        // above.
        AppDriver.waitFor("the server's refusal", () -> ShadowToast.showedToast("手机号或密码错误"));
        assertFalse(login.isFinishing());
        // A refused login leaves the saved token empty.
        assertEquals("", AppPreferences.getLoginInfo(app).getToken());

        // Nothing listens on port 1 of the loopback address, so the next login's connection fails
        // while the right phone and password stay typed.
        BaseURL.BASE_URL = "http://127.0.0.1:1/appserver/";
        AppDriver.click(login, R.id.login_txt);
        AppDriver.waitFor("the network error", () -> ShadowToast.showedToast("网络连接失败，请检查您的网络"));
        assertFalse(login.isFinishing());
    }

    /** Register with the SMS code the server sent and an invite code, which earns both sides points; then the profile page opens, and the mine tab offers the renewal. */
    @Test
    public void registerWithSmsCodeAndInviteCode() {
        LoginActivity login = AppDriver.start(LoginActivity.class);
        AppDriver.click(login, R.id.tv_login_register);
        RegisterActivity register = (RegisterActivity) AppDriver.next(login);
        AppDriver.type(register, R.id.et_register_phone, "13900000009");
        AppDriver.click(register, R.id.btn_register_getcode);
        // The code must come from the server's record, since any other code is refused, as the
        // next test shows.
        AppDriver.type(register, R.id.et_register_identicode, smsCode("13900000009"));
        AppDriver.type(register, R.id.et_register_pwd, "abc123");
        AppDriver.type(register, R.id.et_register_invit, "wang");
        // Lowercase "wang" typed in appears as "WANG", so the field upper-cases the invite code as
        // it is entered.
        assertEquals("WANG", ((TextView) register.findViewById(R.id.et_register_invit)).getText().toString());
        AppDriver.click(register, R.id.btn_register_confirm);
        AppDriver.waitFor("registration", register::isFinishing);
        JSONObject user = state.find("users", "mobile", "13900000009");
        assertEquals("abc123", user.getString("password"));
        // The upper-cased code "WANG" resolves to user 1, the inviter.
        assertEquals("u0000000000000000000000000000001", user.getString("invitedBy"));
        // the invite code earns points on both sides
        assertEquals("inventUser", state.where("scoreRecords", "userCode", "u0000000000000000000000000000001").get(0).getString("type"));
        assertEquals(10, user.getIntValue("score"));
        // Registering also logs the device in as the new account.
        assertEquals(user.getString("userCode"), AppPreferences.getLoginInfo(app).getUserCode());
        assertTrue(ShadowToast.showedToast(app.getString(R.string.register_success)));
        // Registration closes the login screen as well as itself.
        assertTrue(login.isFinishing());
        assertTrue(AppDriver.next(register) instanceof SetInformationActivity);
        // the new account, with no insurance order yet, is offered the renewal on its mine tab
        HomeActivity home = AppDriver.mineTab(null, "用户0009");
        assertEquals("车险续保", AppDriver.text(home, R.id.tv_minefragment_safestate));
    }

    /** A wrong SMS code is refused with the server's message; a registered phone gets no code. */
    @Test
    public void wrongCodeAndRegisteredPhoneAreRefused() {
        RegisterActivity register = AppDriver.start(RegisterActivity.class);
        AppDriver.type(register, R.id.et_register_phone, "13900000008");
        AppDriver.click(register, R.id.btn_register_getcode);
        // Sends whichever of "000000" and "111111" differs from the real code; if the server sent
        // 000000 the test types 111111, so the code is wrong in every case.
        AppDriver.type(register, R.id.et_register_identicode, "000000".equals(smsCode("13900000008")) ? "111111" : "000000");
        AppDriver.type(register, R.id.et_register_pwd, "abc123");
        AppDriver.click(register, R.id.btn_register_confirm);
        AppDriver.waitFor("the refusal", () -> ShadowToast.showedToast("验证码错误"));
        assertFalse(register.isFinishing());
        // A refused code creates no user.
        assertNull(state.find("users", "mobile", "13900000008"));

        register = AppDriver.start(RegisterActivity.class);
        // 13800000002 already has an account; the reset test below logs it in.
        AppDriver.type(register, R.id.et_register_phone, "13800000002");
        AppDriver.click(register, R.id.btn_register_getcode);
        AppDriver.waitFor("the refusal", () -> ShadowToast.showedToast("该手机号已注册"));
        // The server refuses before it creates a code, so no entry exists for this mobile.
        assertNull(state.smsCodes.get("13800000002"));
    }

    /** The SMS code unlocks the new-password step; the server keeps the new password. */
    @Test
    public void resetAForgottenPassword() {
        LoginActivity login = AppDriver.start(LoginActivity.class);
        AppDriver.click(login, R.id.tv_login_forget);
        ForgetpwdActivity forget = (ForgetpwdActivity) AppDriver.next(login);
        AppDriver.type(forget, R.id.et_forget_phone, "13800000002");
        AppDriver.click(forget, R.id.btn_forget_getcode);
        AppDriver.type(forget, R.id.et_forget_identicode, smsCode("13800000002"));
        AppDriver.click(forget, R.id.btn_forget_next);
        // The new-password section stays hidden until the server accepts the SMS code, hence the
        // wait on its visibility.
        View newPwd = forget.findViewById(R.id.ll_forget_newpwd);
        AppDriver.waitFor("the new-password step", () -> newPwd.getVisibility() == View.VISIBLE);
        // Both fields hold the same value; this is the matching case.
        AppDriver.type(forget, R.id.et_forget_newpwd01, "654321");
        AppDriver.type(forget, R.id.et_forget_newpwd02, "654321");
        AppDriver.click(forget, R.id.btn_forget_confirm);
        AppDriver.waitFor("the reset", forget::isFinishing);
        assertEquals(app.getString(R.string.forget_resetpwd_ok), ShadowToast.getTextOfLatestToast());
        // The server now holds the new password for this mobile.
        assertEquals("654321", state.find("users", "mobile", "13800000002").getString("password"));
    }

    /** After registering, a picked and cropped avatar, a nickname and a gender are saved; the car step follows. */
    @Test
    public void completeTheProfileWithAPickedAvatar() throws Exception {
        loginAs("13800000021", "123456");
        // Lets the picker read the public picture folder written below.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Writes one 200 by 100 PNG into the public Pictures folder so the picker has a picture to
        // offer.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "me.png"))) {
            Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        SetInformationActivity info = AppDriver.start(SetInformationActivity.class, new Intent().putExtra("from", 0));
        ChooseSinglePicActivity picker = AppDriver.pickAvatar(info, R.id.iv_header);
        // RESULT_CUT shows the chosen picture went through the crop step before returning to the
        // profile.
        assertEquals(ChooseSinglePicActivity.RESULT_CUT, shadowOf(picker).getResultCode());

        AppDriver.type(info, R.id.et_name, "小李");
        AppDriver.click(info, R.id.rb_male);
        AppDriver.click(info, R.id.btn_confirm);
        AppDriver.waitFor("the profile", info::isFinishing);
        JSONObject user = state.find("users", "mobile", "13800000021");
        assertEquals("小李", user.getString("userNickname"));
        assertEquals(1, user.getIntValue("userSex"));
        // userIcon ends in the uploaded file's name; the part after its last '/' must be a key in
        // uploads, so the icon points at a file the server really received.
        assertNotNull(state.uploads.get(user.getString("userIcon").substring(user.getString("userIcon").lastIndexOf('/') + 1)));
        // The completed profile earns points, and the toast reports the same figure of 20.
        assertEquals(20, user.getIntValue("score"));
        assertEquals(app.getString(R.string.mine_compeletok, 20), ShadowToast.getTextOfLatestToast());
        assertTrue(AppDriver.next(info) instanceof BrandSelectActivity);
    }

    /**
     * Clicking spinner_3 opens a DatePickerDialog. The date is set to day 1 of the given month,
     * which counts from 0 for January. The positive button is pressed, then the looper is idled so
     * the activity handles the chosen date before the caller checks it.
     */
    private static void pickMonth(BrandSelectActivity brands, int year, int month) {
        AppDriver.click(brands, R.id.spinner_3);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
    }

    /** A user without a car is sent from login to the car step; brand, model, a past month and the plate are saved. */
    @Test
    public void chooseMyCarAfterLogin() {
        LoginActivity login = loginAs("13800000021", "123456");
        AppDriver.waitFor("login", login::isFinishing);
        // This account has no car, so the screen after login is the car step.
        BrandSelectActivity brands = (BrandSelectActivity) AppDriver.next(login);
        Spinner brand = brands.findViewById(R.id.spinner_1);
        // Waits until the brand list has loaded with all three entries.
        AppDriver.waitFor("the brands", () -> brand.getAdapter() != null && brand.getAdapter().getCount() == 3);
        // Choosing a brand triggers the model request; the first model returned, "e6", becomes the
        // selection.
        brand.setSelection(1);
        AppDriver.idle();
        Spinner model = brands.findViewById(R.id.spinner_2);
        AppDriver.waitFor("the models", () -> "e6".equals(model.getSelectedItem()));
        // The range and charge labels come from the selected model.
        assertEquals("300km", ((TextView) brands.findViewById(R.id.tv_max_mile)).getText().toString());
        assertEquals("快充1小时", ((TextView) brands.findViewById(R.id.tv_fast_charge)).getText().toString());
        TextView month = brands.findViewById(R.id.spinner_3);
        // Kept so the test can show that a refused date leaves the text unchanged.
        String thisMonth = month.getText().toString();
        // January of next year lies in the future, so it is refused with a toast and the month
        // text stays as it was.
        pickMonth(brands, Calendar.getInstance().get(Calendar.YEAR) + 1, 0);
        assertEquals("购车时间超过当前时间！", ShadowToast.getTextOfLatestToast());
        assertEquals(thisMonth, month.getText().toString());
        // Month 4 counts from 0, so this is May 2016: shown as "2016年5月" and stored on the server
        // as "2016-05".
        pickMonth(brands, 2016, 4);
        assertEquals("2016年5月", month.getText().toString());
        AppDriver.type(brands, R.id.spinner_4, "京A12345");
        AppDriver.click(brands, R.id.next_txt);
        // Next asks for confirmation; only the dialog's confirm button sends the car.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_confirm).performClick();
        AppDriver.waitFor("the car", brands::isFinishing);
        JSONObject user = state.find("users", "mobile", "13800000021");
        assertEquals("比亚迪e6", user.getString("carTypeName"));
        assertEquals("京A12345", user.getString("carCardNumber"));
        assertEquals("2016-05", user.getString("purchaseTimeMonth"));
        // The saved login now records that a car type is chosen.
        assertEquals(1, AppPreferences.getLoginInfo(app).getIsSelectedCarType());
        assertEquals(app.getString(R.string.mine_compeletok, 20), ShadowToast.getTextOfLatestToast());
    }
}
