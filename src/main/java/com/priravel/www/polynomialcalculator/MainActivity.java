/*
 * Reads the three coefficients of a quadratic ax² + bx + c from text inputs and shows the result
 * of three solving methods, or plots the parabola in a dialog. Both buttons first run
 * collectVariables, which writes the shared fields quadraticCoefficient, linearCoefficient and
 * constantTerm; every set* method and the graph read only those fields, so collectVariables must
 * succeed before any of them runs. On Calculate, QuadraticFormula decides whether the polynomial
 * counts as prime; only if it does not are the quadratic formula, completing the square and
 * diamond panels made visible and filled, each from the string array its calculator returns. The
 * navigation drawer opens the rating page, the other-apps, history and methods dialogs, or a share
 * prompt.
 */
package com.priravel.www.polynomialcalculator;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.priravel.www.polynomialcalculator.Calculators.CompletingTheSquare;
import com.priravel.www.polynomialcalculator.Calculators.DiamondMethod;
import com.priravel.www.polynomialcalculator.Calculators.QuadraticFormula;
import com.priravel.www.polynomialcalculator.Dialogs.HistoryDialog;
import com.priravel.www.polynomialcalculator.Dialogs.MethodsDialogClass;
import com.priravel.www.polynomialcalculator.Dialogs.MyOtherApps;
import com.priravel.www.polynomialcalculator.Graph.ParabolaGraph;

/**
 * Main screen; it also handles clicks in the navigation drawer, which onCreate registers on the
 * NavigationView.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Input fields for a, b and c; a blank field becomes 1 and is rewritten as "1" when parsed.
     */
    EditText inputA, inputB, inputC;
    Button graphParabola, calculate;
    /**
     * Parsed values of a, b and c, written only by collectVariables and read by the graph and all
     * three set* methods.
     */
    double quadraticCoefficient, linearCoefficient, constantTerm;

    /**
     * View references for the diamond panel; they are looked up again each time setCrossMethod
     * runs, not in onCreate.
     */
    TextView diamondPolynomial, diamondSolution, rightTopSol, rightBotSol, leftTopSol, leftBotSol, diamondDivisors;
    TextView diamTop, diamBot, diamRight, diamLeft,
            boxOne, boxTwo, boxThree, boxFour, intermediateSolution, intermediateSolution2;

    /**
     * Views for the quadratic formula panel: the pos and neg groups each hold two top/bottom pairs
     * and a result, plus one final answer.
     */
    TextView qfResultPos, qfTopPos, qfTopPos2, qfBotPos2, qfBotPos,
            qfResultNeg, qfTopNeg, qfTopNeg2, qfBotNeg2, qfBotNeg, qfFinalResult;

    /**
     * Views for the completing the square panel: eight steps with two instruction lines shown
     * between the early steps.
     */
    TextView complInstr1, complInstr2, complStep1, complStep2, complStep3, complStep4, complStep5,
            complStep6, complStep7, complStep8;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_drawer);

        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextAppearance(this, R.style.open_dyslexic);

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // syncState comes after the listener is added so the toolbar's drawer icon matches the
        // drawer's current open or closed state.
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);


        TextView squared_x = (TextView) findViewById(R.id.squared_x);
        // Html.fromHtml renders the sup tag, so the label between the a and b inputs reads " x² +
        // " with a smaller raised 2.
        squared_x.setText(Html.fromHtml(" x<small><small><sup>2</sup></small></small> + "));

        inputA = (EditText) findViewById(R.id.input_a);
        inputB = (EditText) findViewById(R.id.input_b);
        inputC = (EditText) findViewById(R.id.input_c);

        graphParabola = (Button) findViewById(R.id.graph);
        graphParabola.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Double.parseDouble throws NumberFormatException for text it cannot read, such as
                // "abc", "1/" or "/"; the toast is shown and the graph is skipped, but fields
                // parsed before the failing one keep their new values.
                try {
                    collectVariables();
                } catch (NumberFormatException e) {
                    Toast.makeText(MainActivity.this, "Invalid input", Toast.LENGTH_LONG).show();
                    return;
                }
                new ParabolaGraph(MainActivity.this, quadraticCoefficient, linearCoefficient, constantTerm).show();
            }
        });


        calculate = (Button) findViewById(R.id.calculate);
        calculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    collectVariables();
                } catch (NumberFormatException e) {
                    Toast.makeText(MainActivity.this, "Invalid input", Toast.LENGTH_LONG).show();
                    return;
                }
                QuadraticFormula quadraticFormula = new QuadraticFormula(quadraticCoefficient, linearCoefficient, constantTerm
                        , MainActivity.this);
                // A second QuadraticFormula is built in setQuadraticFormula; this one is used only
                // for the prime check, which gates all three panels.
                if (!quadraticFormula.is_it_prime()) {

                    // When the polynomial counts as prime nothing is hidden, so panels filled by
                    // an earlier calculation stay on screen with their old content.
                    setQuadraticFormula();
                    setCompletingSquare();
                    setCrossMethod();

                } else {
                    // if it's a prime polynomial
                    Toast.makeText(MainActivity.this, "No solution", Toast.LENGTH_LONG).show();
                }
            }
        });
    }


    // Collect A, B, C variables from the inputs; an empty input counts as 1, "p/q" as a fraction
    private void collectVariables() {
        // Parses each coefficient in turn: empty text becomes 1.0 and is written back so the user
        // sees the value used, text with "/" is read as numerator/denominator, and anything else
        // goes straight to parseDouble.
        if (inputA.getText().toString().isEmpty()) {
            quadraticCoefficient = 1.0;
            inputA.setText("1");
        } else {
            //collect A coefficient.
            if (inputA.getText().toString().contains("/")) {
                // With limit -1 trailing empty parts are kept, so "3/" gives ["3", ""] and
                // parseDouble("") throws instead of the denominator being skipped; "3/4" gives
                // 0.75 and "-1/2" gives -0.5, while anything after a second "/" is ignored.
                String[] inputAString = inputA.getText().toString().split("/", -1);
                double numerator = Double.parseDouble(inputAString[0]);
                double denominator = Double.parseDouble(inputAString[1]);
                // A zero denominator throws nothing under double division: "1/0" stores Infinity
                // and "0/0" stores NaN.
                quadraticCoefficient = (numerator / denominator);
            } else {
                quadraticCoefficient = Double.parseDouble(inputA.getText().toString());
            }
        }

        // Same check as for A; equals("") and isEmpty() give the same result.
        if (inputB.getText().toString().equals("")) {
            linearCoefficient = 1.0;
            inputB.setText("1");
        } else {
            //collect B coefficient.
            if (inputB.getText().toString().contains("/")) {
                String[] inputBString = inputB.getText().toString().split("/", -1);
                double numerator = Double.parseDouble(inputBString[0]);
                double denominator = Double.parseDouble(inputBString[1]);
                linearCoefficient = (numerator / denominator);
            } else {
                linearCoefficient = Double.parseDouble(inputB.getText().toString());
            }
        }
        if (inputC.getText().toString().equals("")) {
            constantTerm = 1.0;
            inputC.setText("1");
        } else {
            //collect C term.
            if (inputC.getText().toString().contains("/")) {
                String[] inputCString = inputC.getText().toString().split("/", -1);
                double numerator = Double.parseDouble(inputCString[0]);
                double denominator = Double.parseDouble(inputCString[1]);
                constantTerm = (numerator / denominator);
            } else {
                constantTerm = Double.parseDouble(inputC.getText().toString());
            }
        }
    }


    // Diamond method
    private void setCrossMethod() {
        // Fills the diamond panel; each view shows one index of the array from calculate(),
        // indices 0 through 16, so the array must have at least 17 entries, and calculate() is
        // called again for every index.
        DiamondMethod diamondMethod = new DiamondMethod(quadraticCoefficient, linearCoefficient,
                constantTerm, MainActivity.this);
        LinearLayout diamond_layout = (LinearLayout) findViewById(R.id.diamond_box);
        // The panel is made visible before its views are filled, so the lookups below find views
        // inside it.
        diamond_layout.setVisibility(View.VISIBLE);


        diamondPolynomial = (TextView) findViewById(R.id.cross_polynomial);
        diamTop = (TextView) findViewById(R.id.diamond_top);
        diamBot = (TextView) findViewById(R.id.diamond_bottom);
        diamRight = (TextView) findViewById(R.id.diamond_right);
        diamLeft = (TextView) findViewById(R.id.diamond_left);
        diamondSolution = (TextView) findViewById(R.id.diamond_solution);
        diamondDivisors = (TextView) findViewById(R.id.divisors_table);

        boxOne = (TextView) findViewById(R.id.box1);
        boxTwo = (TextView) findViewById(R.id.box2);
        boxThree = (TextView) findViewById(R.id.box3);
        boxFour = (TextView) findViewById(R.id.box4);

        leftTopSol = (TextView) findViewById(R.id.left_top_sol);
        leftBotSol = (TextView) findViewById(R.id.left_bot_sol);
        rightTopSol = (TextView) findViewById(R.id.right_top_sol);
        rightBotSol = (TextView) findViewById(R.id.right_bot_sol);

        intermediateSolution = (TextView) findViewById(R.id.diamond_intermediate_solution);
        intermediateSolution2 = (TextView) findViewById(R.id.diamond_intermediate_solution_2);


        diamondPolynomial.setText(Html.fromHtml(diamondMethod.calculate()[0]));
        // Indices 1 and 2 are set as plain text, so any markup in them would appear literally;
        // every other index goes through Html.fromHtml.
        diamTop.setText(diamondMethod.calculate()[1]);
        diamBot.setText(diamondMethod.calculate()[2]);
        diamLeft.setText(Html.fromHtml(diamondMethod.calculate()[3]));
        diamRight.setText(Html.fromHtml(diamondMethod.calculate()[4]));
        diamondSolution.setText(Html.fromHtml(diamondMethod.calculate()[5]));
        diamondDivisors.setText(Html.fromHtml(diamondMethod.calculate()[6]));

        boxOne.setText(Html.fromHtml(diamondMethod.calculate()[7]));
        boxTwo.setText(Html.fromHtml(diamondMethod.calculate()[8]));
        boxThree.setText(Html.fromHtml(diamondMethod.calculate()[9]));
        boxFour.setText(Html.fromHtml(diamondMethod.calculate()[10]));

        rightTopSol.setText(Html.fromHtml(diamondMethod.calculate()[11]));
        rightBotSol.setText(Html.fromHtml(diamondMethod.calculate()[12]));
        leftTopSol.setText(Html.fromHtml(diamondMethod.calculate()[13]));
        leftBotSol.setText(Html.fromHtml(diamondMethod.calculate()[14]));

        intermediateSolution.setText(Html.fromHtml(diamondMethod.calculate()[15]));
        intermediateSolution2.setText(Html.fromHtml(diamondMethod.calculate()[16]));

    }


    // Completing the square method
    private void setCompletingSquare() {
        // Fills the completing the square panel from calculate() indices 0 to 9; indices 1 and 3
        // go to the instruction lines, which sit between steps 1–2 and 2–3, so steps 3 to 8 take
        // indices 4 to 9.
        CompletingTheSquare completingTheSquare = new CompletingTheSquare(quadraticCoefficient, linearCoefficient, constantTerm);
        LinearLayout completing_square_layout = (LinearLayout) findViewById(R.id.compl_layout);
        completing_square_layout.setVisibility(View.VISIBLE);

        complStep1 = (TextView) findViewById(R.id.compl_step1);
        complStep2 = (TextView) findViewById(R.id.compl_step2);
        complStep3 = (TextView) findViewById(R.id.compl_step3);
        complStep4 = (TextView) findViewById(R.id.compl_step4);
        complStep5 = (TextView) findViewById(R.id.compl_step5);
        complStep6 = (TextView) findViewById(R.id.compl_step6);
        complStep7 = (TextView) findViewById(R.id.compl_step7);
        complStep8 = (TextView) findViewById(R.id.compl_step8);

        complInstr1 = (TextView) findViewById(R.id.compl_instr1);
        complInstr2 = (TextView) findViewById(R.id.compl_instr2);


        // Index order and the step views must stay in step with the layout in CompletingTheSquare;
        // shifting one index moves every later line.
        complStep1.setText(Html.fromHtml(completingTheSquare.calculate()[0]));
        complInstr1.setText(Html.fromHtml(completingTheSquare.calculate()[1]));
        complStep2.setText(Html.fromHtml(completingTheSquare.calculate()[2]));
        complInstr2.setText(Html.fromHtml(completingTheSquare.calculate()[3]));
        complStep3.setText(Html.fromHtml(completingTheSquare.calculate()[4]));
        complStep4.setText(Html.fromHtml(completingTheSquare.calculate()[5]));
        complStep5.setText(Html.fromHtml(completingTheSquare.calculate()[6]));
        complStep6.setText(Html.fromHtml(completingTheSquare.calculate()[7]));
        complStep7.setText(Html.fromHtml(completingTheSquare.calculate()[8]));
        complStep8.setText(Html.fromHtml(completingTheSquare.calculate()[9]));

    }

    // Quadratic Formula method
    private void setQuadraticFormula() {
        // Fills the quadratic formula panel: indices 0–4 go to the pos views, 5–9 to the neg
        // views, and 10 to the final result.
        LinearLayout quadratic_layout = (LinearLayout) findViewById(R.id.quadratic_layout);
        quadratic_layout.setVisibility(View.VISIBLE);

        qfTopPos = (TextView) findViewById(R.id.qf_top_pos);
        qfTopPos2 = (TextView) findViewById(R.id.qf_top2_pos);
        qfBotPos = (TextView) findViewById(R.id.qf_bot_pos);
        qfBotPos2 = (TextView) findViewById(R.id.qf_bot2_pos);
        qfResultPos = (TextView) findViewById(R.id.qf_pos_result);

        qfTopNeg = (TextView) findViewById(R.id.qf_top_neg);
        qfTopNeg2 = (TextView) findViewById(R.id.qf_top2_neg);
        qfBotNeg = (TextView) findViewById(R.id.qf_bot_neg);
        qfBotNeg2 = (TextView) findViewById(R.id.qf_bot2_neg);
        qfResultNeg = (TextView) findViewById(R.id.qf_neg_result);
        qfFinalResult = (TextView) findViewById(R.id.quadratic_final_result);


        QuadraticFormula quadraticFormula = new QuadraticFormula(quadraticCoefficient, linearCoefficient,
                constantTerm, MainActivity.this);

        qfTopPos.setText(Html.fromHtml(quadraticFormula.calculate()[0]));
        qfBotPos.setText(Html.fromHtml(quadraticFormula.calculate()[1]));
        qfTopPos2.setText(Html.fromHtml(quadraticFormula.calculate()[2]));
        qfBotPos2.setText(Html.fromHtml(quadraticFormula.calculate()[3]));
        qfResultPos.setText(Html.fromHtml(quadraticFormula.calculate()[4]));

        qfTopNeg.setText(Html.fromHtml(quadraticFormula.calculate()[5]));
        qfBotNeg.setText(Html.fromHtml(quadraticFormula.calculate()[6]));
        qfTopNeg2.setText(Html.fromHtml(quadraticFormula.calculate()[7]));
        qfBotNeg2.setText(Html.fromHtml(quadraticFormula.calculate()[8]));
        qfResultNeg.setText(Html.fromHtml(quadraticFormula.calculate()[9]));

        qfFinalResult.setText(Html.fromHtml((quadraticFormula.calculate()[10])));

        // saveSearch runs after the panel is filled and is reached only from the Calculate click
        // when the polynomial is not prime.
        quadraticFormula.saveSearch();
    }


    /**
     * Tries the store app's market: URI first; if no installed app can handle it, startActivity
     * throws ActivityNotFoundException and the web store page for the same package name is opened
     * instead.
     */
    public void rateMe() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.getPackageName())));

        } catch (android.content.ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + this.getPackageName())));
        }
    }


    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Back first closes an open drawer; only when it is already closed does the default
        // behaviour run and leave the activity.
        if (drawer.isDrawerOpen(GravityCompat.START)) {


            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }


    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Menu ids are compared one by one; an id that matches no branch does nothing but close
        // the drawer below.
        if (id == R.id.rate) {
            rateMe();

        } else if (id == R.id.my_other_apps) {
            MyOtherApps myOtherApps = new MyOtherApps(MainActivity.this);
            myOtherApps.show();
        }
        else if (id == R.id.history) {
            new HistoryDialog(MainActivity.this).show();
        }
        else if(id == R.id.methods_explained){
            new MethodsDialogClass(MainActivity.this).show();
        }
        else if (id == R.id.nav_share) {
            AlertDialog.Builder alert;
            // From API 21 the builder takes the device default alert theme; older versions use the
            // builder's default theme.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                alert = new AlertDialog.Builder(MainActivity.this, android.R.style.Theme_DeviceDefault_Dialog_Alert);
            else
                alert = new AlertDialog.Builder(MainActivity.this);
            alert.setTitle("Did you like this app?");
            alert.setMessage("Then share it with your friends");
            alert.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                    // Builds a plain-text share intent whose message holds a fixed store link
                    // written with this app's package, unlike rateMe, which builds its link from
                    // getPackageName(); any exception from starting the chooser is caught and
                    // nothing is shown.
                    try {
                        Intent i = new Intent(Intent.ACTION_SEND);
                        i.setType("text/plain");
                        i.putExtra(Intent.EXTRA_SUBJECT, "Polynomial Calculator");
                        String sAux = "\nLet me recommend you this application\n\n";
                        sAux = sAux + "https://play.google.com/store/apps/details?" +
                                "id=com.priravel.www.polynomialcalculator \n\n";
                        i.putExtra(Intent.EXTRA_TEXT, sAux);
                        // createChooser always shows the app picker, even when the user has a
                        // default app for text sharing.
                        startActivity(Intent.createChooser(i, "choose one"));
                    } catch (Exception e) {

                    }
                }
            });
            // The negative button has no action of its own; pressing it only dismisses the dialog.
            alert.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            alert.setIcon(R.mipmap.ic_launcher);
            alert.show();
        }

        // Runs for every item, including share, so the drawer is closed while any dialog or page
        // opened above is showing.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        // Returning true marks the item as handled so the navigation view shows it as selected.
        return true;
    }
}
