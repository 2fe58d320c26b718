/*
 * Settings screen with a toolbar up button, the installed version name, a privacy notice rendered
 * from HTML with a clickable link, and a check-update entry that opens the store listing for this
 * package. onCreate fills the views once; onClick and onOptionsItemSelected handle the two
 * interactive parts.
 */
package callhistory.callhistorymanager.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import callhistory.callhistorymanager.R;

public class SettingPage extends AppCompatActivity  implements View.OnClickListener
{

    private TextView versionText;
    private String versionName;
    TextView checkUpdateButton;
    private TextView hyperlinkText;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_page);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);

        versionText = (TextView) findViewById(R.id.versionNo);
        checkUpdateButton = (TextView) findViewById(R.id.check_update);
        checkUpdateButton.setOnClickListener(this);

        try {
            // If the package lookup throws, versionName stays null and the version label keeps
            // whatever the layout set.
            versionName = getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if (versionName != null) {
            // The label is the version_no string followed directly by the version name, with no
            // separator added.
            versionText.setText(getResources().getString(R.string.version_no) + versionName);
        }


        hyperlinkText = (TextView) findViewById(R.id.hyperlink);
        hyperlinkText.setClickable(true);
        // LinkMovementMethod is what makes the anchor in the rendered text respond to taps;
        // setting the text alone would only style it.
        hyperlinkText.setMovementMethod(LinkMovementMethod.getInstance());
        // HTML parsing treats the newline characters and indentation as ordinary whitespace, so
        // the notice renders as one flowing paragraph ending in the link.
        String text = ("Protecting your privacy is important\n" +
                "        to us so we has developed this Privacy Policy to help you\n" +
                "        understand how we collect, use and protect the information. \n" +
                "        We may ask you for permission regarding camera, microphone,\n" +
                "        accounts, contacts, or phone for seamless use of our application.\n" +
                "        We never share your personal data to any public domain. You can deny\n" +
                "        the permission while staring the application. You can use our application\n" +
                "        completely offline without any issue. We always believe to provide best service for our users.\n" +
                "Please <a href='https://policy-host.example/Privacy-Policy.php'>visit for more information on privacy policy</a> .");
        hyperlinkText.setText(toSpanned(text));




        // The up arrow enabled here arrives in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.setting));

    }


    /**
     * Android N and later use the fromHtml overload with a mode flag; older versions only have the
     * one-argument form.
     */
    public Spanned toSpanned(String text) {
        Spanned result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
        } else {
            result = Html.fromHtml(text);
        }
        return result;
    }


    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View v)
    {
        switch (v.getId()) {
            case R.id.check_update: {
                // The market scheme URI names this app's own listing through getPackageName().
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));

                // The intent is started only when some installed activity can handle it, so a
                // device without a store app ignores the tap instead of throwing
                // ActivityNotFoundException.
                if (getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0) {
                    startActivity(intent);
                }
                break;
            }

        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if(item.getItemId() == android.R.id.home)
        {
            // navigateUpFromSameTask goes to the parent activity declared for this screen in the
            // manifest.
            NavUtils.navigateUpFromSameTask(this);
            return true;
        }

        else
            return super.onOptionsItemSelected(item);
    }


}
