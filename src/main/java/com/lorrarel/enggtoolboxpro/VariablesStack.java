/*
 * Holds the app's shared static tables and a few helper methods. The navigation data is a set of
 * parallel arrays. subtitles and tabs name each tab and its sections. tabdata, tabdata_act and
 * tabdata_intent give, for the same [tab][section][item] index, an icon, an activity class name
 * and an asset page path. The helpers read and write one SharedPreferences file named by
 * APP_PNAME, parse EditText input, round numbers with the df patterns, load asset text, and put
 * rounded results into an HTML template shown in a WebView, where JavaScript alerts open as
 * dialogs.
 */
package com.lorrarel.enggtoolboxpro;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;

import com.lorrarel.enggtoolboxplus.R;

import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class VariablesStack {

    //About Section Arrays
    public static String[] about = {"About", "Disclaimer"};
    // Updation URL
    public static String UPDATE_URL = "http://www.publisher.example";
    //app package name
    public static String APP_PNAME = "com.lorrarel.enggtoolboxplus";
    //Tabs
    public static String[] subtitles = {"Mechanical", "Industrial", "Electrical", "Mathematics", "Structural", "Misc"};
    /**
     * menu and array_icons are parallel, so menu[i] is drawn with array_icons[i]. The first six
     * entries follow the subtitles order, and three extra entries follow them.
     */
    public static String[] menu = {"Mechanical", "Industrial", "Electrical", "Mathematics", "Structural", "Misc", "Rate App", "Other Apps", "About"};
    public static Integer[] array_icons = {R.drawable.mech, R.drawable.indus, R.drawable.elec, R.drawable.math, R.drawable.struct, R.drawable.misc, R.drawable.rate, R.drawable.plus, R.drawable.about};
    public static String[] mechanical = {"Mechanics", "Machine Design", "Fits/Joints", "HVAC", "Conversions"};
    public static String[] industrial = {"Machining"};
    public static String[] electrical = {"Electronics"};
    public static String[] mathematics = {"Geometry", "Misc", "Formulas"};
    public static String[] structural = {"Mechanics"};
    public static String[] Misc = {"Materials", "Convertors", "Literature"};
    /**
     * Indexed in the same order as subtitles, so tabs[t] holds the section names shown under
     * subtitles[t]; for example, tabs[3][2] is "Formulas" under "Mathematics".
     */
    public static String[][] tabs = {mechanical, industrial, electrical, mathematics, structural, Misc};
    public static Integer count;
    //List icons
    public static Integer[] mechanics = {R.drawable.stress_pv, R.drawable.beamcalc, R.drawable.secproperties, R.drawable.single_dof_vib, R.drawable.isotropic_plain_stress, R.drawable.plain_strain_tra, R.drawable.plain_stress_tra, R.drawable.principle_stress, R.drawable.torsional_stress};
    public static Integer[] machinedesign = {R.drawable.shaftdesign, R.drawable.beltsnchains, R.drawable.keysnkeyways, R.drawable.power_speed_torque, R.drawable.stress_conc_fact, R.drawable.v_belt_calc, R.drawable.bearing_selec, R.drawable.lead_screw_torque};
    public static Integer[] fits = {R.drawable.iso2862, R.drawable.metric_bolt_calc, R.drawable.bolt_torque_calc, R.drawable.iso2786};
    /**
     * Items 2 and 3 share the psychometrics icon but map to different activity and intent entries.
     */
    public static Integer[] hvac = {R.drawable.orifice_flow, R.drawable.steam_table, R.drawable.psychometrics, R.drawable.psychometrics, R.drawable.air_receiveer, R.drawable.thermal_exp, R.drawable.flow_speed_dia};
    public static Integer[] conversions = {R.drawable.wire_gauge, R.drawable.hardness_conv, R.drawable.reliability_conv};
    public static Integer[] machining = {R.drawable.machine_speed_feed};
    public static Integer[] electronics = {R.drawable.voltage_drop, R.drawable.wheatstone, R.drawable.led_resistance, R.drawable.inductor_calc, R.drawable.capacitor_discharge, R.drawable.stepper_motor};
    private static Integer[] geometry = {R.drawable.righttri, R.drawable.obliquetri, R.drawable.geoentities};
    private static Integer[] numsystem = {R.drawable.numbersysconv, R.drawable.interpolation, R.drawable.quad_interpolation};
    private static Integer[] formulae = {R.drawable.algebra, R.drawable.derivatives, R.drawable.integrals, R.drawable.geoentities, R.drawable.triangle_laws, R.drawable.trignometric_ids, R.drawable.trigno_laws};
    private static Integer[] members = {R.drawable.compression_member};
    private static Integer[] materials = {R.drawable.gm, R.drawable.eng_mats};
    private static Integer[] convertors = {R.drawable.unitc};
    private static Integer[] literature = {R.drawable.engdictionary, R.drawable.aisi_steel_numbering, R.drawable.elements_prop, R.drawable.periodic_table, R.drawable.expansion_coeff, R.drawable.ph_values, R.drawable.physics_const};
    public static Integer[][] mech = {mechanics, machinedesign, fits, hvac, conversions};
    public static Integer[][] indus = {machining};
    public static Integer[][] elec = {electronics};
    public static Integer[][] maths = {geometry, numsystem, formulae};
    public static Integer[][] struct = {members};
    public static Integer[][] misc = {materials, convertors, literature};
    /**
     * tabdata[t][s][i] is the icon of item i in section s of tab t. Every row here has the same
     * length as its counterpart in tabdata_act and tabdata_intent (mechanics has 9 of each,
     * machinedesign 8, hvac 7), and that must hold when items are added.
     */
    public static Integer[][][] tabdata = {mech, indus, elec, maths, struct, misc};

    /**
     * Mirrors the last boolean written through setbool, whatever key it was written under.
     */
    public static boolean islist;

    //List Activity
    public static String[] mechanics_act = {"com.lorrarel.enggtoolboxpro.WebActivity", "mechanical.BeamCalc", "mechanical.MomentOfInertia", "com.lorrarel.enggtoolboxpro.WebActivity", "com.lorrarel.enggtoolboxpro.WebActivity", "com.lorrarel.enggtoolboxpro.WebActivity", "com.lorrarel.enggtoolboxpro.WebActivity", "com.lorrarel.enggtoolboxpro.WebActivity", "com.lorrarel.enggtoolboxpro.WebActivity"};
    public static String[] machinedesign_act = {"mechanical.ShaftDesign", "mechanical.BeltsCalc", "mechanical.KeyDesign", "mechanical.PowerTorqueRPM", "com.lorrarel.enggtoolboxpro.WebActivity", "com.lorrarel.enggtoolboxpro.WebActivity", "com.lorrarel.enggtoolboxpro.WebActivity", "com.lorrarel.enggtoolboxpro.WebActivity"};
    public static String[] fits_act = {"mechanical.ISO286_2", "mechanical.MetricBoltSelection", "mechanical.BoltTorqueCalc", "mechanical.ISO2786"};
    public static String[] hvac_act = {"mechanical.OrificeFlow", "mechanical.SteamProperties", "mechanical.Psychometric", "com.lorrarel.enggtoolboxpro.WebActivity", "com.lorrarel.enggtoolboxpro.WebActivity", "com.lorrarel.enggtoolboxpro.WebActivity", "com.lorrarel.enggtoolboxpro.WebActivity"};
    public static String[] conversions_act = {"mechanical.WireGaugeConversion", "com.lorrarel.enggtoolboxpro.WebActivity", "com.lorrarel.enggtoolboxpro.WebActivity"};
    public static String[] machine_act = {"com.lorrarel.enggtoolboxpro.WebActivity"};
    public static String[] electronics_act = {"elec.VoltageDrop", "com.lorrarel.enggtoolboxpro.WebActivity", "com.lorrarel.enggtoolboxpro.WebActivity", "com.lorrarel.enggtoolboxpro.WebActivity", "com.lorrarel.enggtoolboxpro.WebActivity", "com.lorrarel.enggtoolboxpro.WebActivity"};
    private static String[] geometry_act = {"maths.Trignometry", "maths.ObliqueTriangle", "maths.GeometricCalc"};
    private static String[] numsystem_act = {"maths.NumberSystem", "maths.LinearInterpolation", "maths.QuadraticInterpolation"};
    private static String[] formulae_act = {"com.lorrarel.enggtoolboxpro.WebActivity", "com.lorrarel.enggtoolboxpro.WebActivity", "com.lorrarel.enggtoolboxpro.WebActivity", "com.lorrarel.enggtoolboxpro.WebActivity", "com.lorrarel.enggtoolboxpro.WebActivity", "com.lorrarel.enggtoolboxpro.WebActivity", "com.lorrarel.enggtoolboxpro.WebActivity"};
    private static String[] members_act = {"com.lorrarel.enggtoolboxpro.WebActivity"};
    private static String[] materials_act = {"misc.MaterialsProperties", "misc.EngineeringMaterials"};
    private static String[] convertors_act = {"misc.UnitConvertor"};
    private static String[] literature_act = {"misc.StartingClass", "com.lorrarel.enggtoolboxpro.WebActivity", "com.lorrarel.enggtoolboxpro.WebActivity", "com.lorrarel.enggtoolboxpro.WebActivity", "com.lorrarel.enggtoolboxpro.WebActivity", "com.lorrarel.enggtoolboxpro.WebActivity", "com.lorrarel.enggtoolboxpro.WebActivity"};
    public static String[][] mech_act = {mechanics_act, machinedesign_act, fits_act, hvac_act, conversions_act};
    public static String[][] indus_act = {machine_act};
    public static String[][] elec_act = {electronics_act};
    public static String[][] maths_act = {geometry_act, numsystem_act, formulae_act};
    public static String[][] struct_act = {members_act};
    public static String[][] misc_act = {materials_act, convertors_act, literature_act};
    /**
     * Same [tab][section][item] shape as tabdata. Entries are either the full WebActivity class
     * name or a shorter dotted name such as "mechanical.BeamCalc".
     */
    public static String[][][] tabdata_act = {mech_act, indus_act, elec_act, maths_act, struct_act, misc_act};

    //List Intent
    public static String[] mechanics_intent = {"mech/stress_pressure_vessels", "", "", "mech/vibration-single-degree", "mech/hooks_law_stress", "mech/plane_stress_transformation", "mech/plane_strain_transformation", "mech/principles_stress_calc", "mech/torsional_stress_calc"};
    public static String[] machinedesign_intent = {"", "", "", "", "mech/stress_concentration_shafts", "mech/v_belt_cals", "mech/bearing_guide", "mech/lead_screw_calc"};
    public static String[] fits_intent = {"", "", "", ""};
    public static String[] hvac_intent = {"", "", "", "mech/psychrometric_calculations", "mech/sizing_air_reciever", "mech/therm-expan-calc_", "mech/flowrate_speed_dia"};
    public static String[] conversion_intent = {"", "mech/hardness_convertor", "mech/reliability_data_conversion"};
    public static String[] mach_intent = {"indus/feed_speed_calc"};
    public static String[] electronics_intent = {"", "elec/wheatstone_bridge", "elec/led_circuit_resistors", "elec/inductor_calc", "elec/capcitor_discharge", "elec/stepper_motor"};
    private static String[] geometry_intent = {"", "", ""};
    private static String[] numsystem_intent = {"", "", ""};
    private static String[] formulae_intent = {"maths/algebra", "maths/calculus-derivatives-limits", "maths/calculus-integrals", "maths/geometry-shapes", "maths/triangle-formulas", "maths/trignometry", "maths/trigonometry-laws"};
    private static String[] members_intent = {"mech/column_design"};
    private static String[] materials_intent = {"", ""};
    private static String[] convertors_intent = {""};
    private static String[] literature_intent = {"", "misc/aisi_sae_steel_numbering", "misc/periodic_table1", "misc/periodic_table2", "misc/coeff-therm-expa", "misc/ph_values", "misc/pconstants"};
    public static String[][] mech_intent = {mechanics_intent, machinedesign_intent, fits_intent, hvac_intent, conversion_intent};
    public static String[][] indus_intent = {mach_intent};
    public static String[][] elec_intent = {electronics_intent};
    public static String[][] maths_intent = {geometry_intent, numsystem_intent, formulae_intent};
    public static String[][] struct_intent = {members_intent};
    public static String[][] misc_intent = {materials_intent, convertors_intent, literature_intent};
    /**
     * Paired with tabdata_act: each item whose activity is WebActivity has a non-empty asset path
     * here, and each item with its own activity has "". For example, mechanics item 0 is
     * WebActivity with "mech/stress_pressure_vessels", while item 1, BeamCalc, has "".
     */
    public static String[][][] tabdata_intent = {mech_intent, indus_intent, elec_intent, maths_intent, struct_intent, misc_intent};

    public static Integer selectedCategory = 0;
    public static Integer b = 0;
    // set standard decimal places
    public static String[] df = {"#.#", "#.##", "#.###", "#.####", "#.#####"};
    /**
     * Index into df used by loadResultsHTML; 3 selects "#.####", four decimal places.
     */
    public static int round = 3;
    /**
     * Each factor table starts with 1, so index 0 is the base unit of that table.
     */
    public static double[] voltage = {1, 1000, 0.001};
    public static double[] current = {1, 1000};
    public static double[] length = {1, 1000, 39.37008, 0.001, 3.28084, 1.0936133, 0.0006213712};
    public static double[] flowrate = {1, 60, 2118.8799728, 503.18486163, 951019.388520};
    public static double[] pressure = {1, 9.869233E-6, 1E-5, 7.5006373E-3, 3.3455258E-4, 1.4503775E-4, 1E-6};
    public static double[] density = {1, 0.06242796, 1E-3, 3.6127294E-5, 0.99884737};


    /**
     * Reads the same preferences file that setbool and getprefs use, returning defaultValue when
     * key is absent. Unlike setbool, this leaves islist unchanged.
     */
    public static boolean getbool(Context c, String key, boolean defaultValue) {
        SharedPreferences getprefb = c.getSharedPreferences(APP_PNAME, Context.MODE_PRIVATE);
        return getprefb.getBoolean(key, defaultValue);
    }


    /**
     * Returns -1.0 whenever the text does not parse as a double, for example when it is empty or
     * "abc". A typed -1 therefore looks the same as bad input. Double.valueOf trims surrounding
     * whitespace and accepts forms such as "1e3".
     */
    public static Double getText(EditText editText) {
        Double t_value = -1.0;
        try {
            t_value = Double.valueOf(editText.getText().toString());
        } catch (Exception e) {
        }
        return t_value;
    }

    public static void setbool(Context c, String key, boolean bool) {
        // commit() writes synchronously, and its success result is ignored. islist then takes the
        // value no matter which key was written.
        c.getSharedPreferences(APP_PNAME, Context.MODE_PRIVATE).edit().putBoolean(key, bool).commit();
        islist = bool;
    }

    /**
     * pattern picks a pattern from df, giving pattern + 1 decimal places, so it must be 0 to 4.
     * For example, round(2.345678, 3) formats as "2.3457" and returns 2.3457. An infinite num
     * formats with the infinity sign, which Double.valueOf rejects with NumberFormatException.
     */
    public static double round(double num, int pattern) {
        // formatted with '.' as decimal separator so that Double.valueOf can parse it back
        DecimalFormat newFormat = new DecimalFormat(df[pattern], DecimalFormatSymbols.getInstance(Locale.US));
        // DecimalFormat rounds half-even by default, so round(0.125, 1) gives 0.12. With no
        // required integer digit, 0.5 under "#.#" formats as ".5", which Double.valueOf still
        // parses as 0.5.
        return Double.valueOf(newFormat.format(num));
    }

    /**
     * Same private preferences file that getbool and setbool use, for callers that need other
     * types or an editor.
     */
    public static SharedPreferences getprefs(Context c) {
        return c.getSharedPreferences(APP_PNAME, Context.MODE_PRIVATE);
    }


    /**
     * Reads a whole file from the app's assets into a String and returns "" if the file cannot be
     * opened or read.
     */
    public static String LoadData(String inFile, Context c) {
        String tContents = "";
        try {
            InputStream stream = c.getAssets().open(inFile);

            // The buffer is sized from available() and filled by a single read, so the result
            // holds only what those two calls return.
            int size = stream.available();
            byte[] buffer = new byte[size];
            stream.read(buffer);
            stream.close();
            // Decodes with the platform default charset, which on Android is UTF-8.
            tContents = new String(buffer);
        } catch (IOException e) {
        }
        return tContents;
    }


    /**
     * Replaces every occurrence of fields[i] in html with res[i] rounded to df[round]. For
     * example, with fields {"$x"}, res {2.345678} and round 3, "$x" becomes "2.3457". res must be
     * at least as long as fields. Replacements run in array order, so a placeholder that is a
     * prefix of a later one, such as "$a" before "$ab", changes the later one's text.
     */
    public static void loadResultsHTML(WebView webView, String[] fields, String html, double[] res) {
        for (int i = 0; i < fields.length; i++)
            html = html.replace(fields[i], String.valueOf(round(res[i], round)));
        // The base URL makes relative links in the HTML (images, scripts, stylesheets) resolve
        // inside assets/mech/. A null MIME type makes WebView treat the data as text/html.
        webView.loadDataWithBaseURL("file:///android_asset/mech/", html, null, "UTF-8", null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public static void setWebview(WebView webView, final Context c) {
        // Page scripts need JavaScript enabled, both for calculation and for the alert() calls
        // handled below.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        // Replaces WebView's default alert handling with an AlertDialog built on c, so c must be a
        // context that can show dialogs, such as an Activity.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                new AlertDialog.Builder(c)
                        .setTitle("Engineering Toolbox")
                        .setMessage(message)
                        .setPositiveButton(android.R.string.ok,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Confirming releases the page's pending alert() call. The
                                        // dialog cannot be cancelled, so this button is the only
                                        // way the page's script resumes.
                                        result.confirm();
                                    }
                                })
                        .setCancelable(false)
                        .create()
                        .show();
                // Returning true tells WebView that this client shows the alert, so WebView does
                // not show its own.
                return true;
            }
        });
    }


}
