/*
 * Turns the raw word resource into a playable game: decrypts and inflates it into a
 * GroupContainer, builds the questions with GameDataService, hands them to OnymActivity through
 * SessionService.currentSession and closes itself. WORDS_CIPHER and WORDS_KEY are also read by
 * WordDataWriter and RulesTest, so all three must agree.
 */
package au.com.elnenix.onym.app;

import android.content.Intent;
import android.os.Bundle;

import au.com.elnenix.onym.app.service.GameSession;
import au.com.elnenix.onym.app.service.SessionService;
import au.com.elnenix.onym.app.util.ReportHelper;
import au.com.elnenix.onym.app.util.UiHelper;
import au.com.elnenix.onym.core.model.GroupContainer;
import au.com.elnenix.onym.core.service.GameDataService;
import au.com.elnenix.onym.core.service.IOServiceProxy;

import java.nio.charset.StandardCharsets;
import java.util.zip.Inflater;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Reads the word data, builds the questions of a game and starts it.
 */
public class LoadActivity extends BaseActivity {

    /** Cipher of the word data. */
    public static final String WORDS_CIPHER = "AES/ECB/PKCS5Padding";

    /** Key of the word data, 16 bytes for AES-128. */
    public static final String WORDS_KEY = "0nym-w0rds-k3y-1";

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.load);

        UiHelper.initWindow(this);

        UiHelper.initContent(this);

        try {
            // A fresh Cipher per load, set to decrypt before readCompressedObject reads the
            // resource through it and a new Inflater.
            final Cipher cipher = Cipher.getInstance(WORDS_CIPHER);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(WORDS_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            final GroupContainer groups = (GroupContainer) IOServiceProxy.readCompressedObject(
                    getResources().openRawResource(R.raw.words), cipher, new Inflater());

            final GameSession session = new GameSession();
            session.gameData = GameDataService.buildGameData(groups);
            // Stored statically because the game screen reads it in its own onCreate.
            SessionService.currentSession = session;

            startActivity(new Intent(this, OnymActivity.class));
            // Finishing means Back from the game does not return to this screen.
            finish();
        } catch (Exception e) {
            // Any failure, such as a wrong key or damaged data, is logged and leaves the user here
            // with the error message instead of starting a game.
            ReportHelper.report(e, "LA_oC");
            UiHelper.setText(this, R.id.load_message, getString(R.string.load_error));
        }
    }
}
