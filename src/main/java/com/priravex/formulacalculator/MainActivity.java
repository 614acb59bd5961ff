/*
 * Runs a one-screen formula calculator: tapping a list row picks which input layout is shown, and
 * a calculate action works out that formula from the typed values. The list listener stores the
 * tapped position in whereonlist and swaps the matching layout into variable_input_image. Later,
 * calculation switches on that same index, so positions 0 to 12 must map to the same formula in
 * both switches. Each formula method finds its EditText fields by id, checks they are filled,
 * parses them as doubles and writes to ResultsD and ResultsE. Input problems are shown as short
 * toasts.
 */
package com.priravex.formulacalculator;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

public class MainActivity extends ActionBarActivity {
	/**
	 * Container for the inflated input layout of the current formula; set in onCreate and emptied
	 * before each new layout is added.
	 */
	LinearLayout variable_input_image;
	
	// Index of the formula currently selected in the list
	int whereonlist = 0;
	
	/**
	 * Maps a list position to a formula layout. The order must match both the entries of
	 * R.array.equation and the cases in calculation.
	 */
	AdapterView.OnItemClickListener mItemClickListener = new AdapterView.OnItemClickListener() {
		
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			String mes = "UNEXPECTED ERROR IN LISTVIEW/LISTVIEW ADAPTER";
			// Saved before any layout work so a later calculate call runs the formula whose inputs
			// are now on screen.
			whereonlist = position;
			// Clears the old layout first, so only one set of input fields is present when the
			// formula methods look up ids.
			variable_input_image.removeAllViews();
			switch (position) {
			case 0:
				LinearLayout Quadratic = (LinearLayout) View.inflate(MainActivity.this, R.layout.quadratic, null);
	    		variable_input_image.addView(Quadratic);
				break;
			case 1:
				LinearLayout Root = (LinearLayout) View.inflate(MainActivity.this, R.layout.squareroot, null);
	    		variable_input_image.addView(Root);
				break;
			case 2:
				LinearLayout Factorial = (LinearLayout) View.inflate(MainActivity.this, R.layout.factorial, null);
	    		variable_input_image.addView(Factorial);
				break;
			case 3:
				LinearLayout Fibonacci = (LinearLayout) View.inflate(MainActivity.this, R.layout.fibonacci, null);
	    		variable_input_image.addView(Fibonacci);
				break;
			case 4:
				LinearLayout SphereVolume = (LinearLayout) View.inflate(MainActivity.this, R.layout.spherevolume, null);
	    		variable_input_image.addView(SphereVolume);
				break;
			case 5:
				LinearLayout Radian = (LinearLayout) View.inflate(MainActivity.this, R.layout.radian, null);
	    		variable_input_image.addView(Radian);
				break;
			case 6:
				LinearLayout Degree = (LinearLayout) View.inflate(MainActivity.this, R.layout.degree, null);
	    		variable_input_image.addView(Degree);
				break;
			case 7:
				LinearLayout SinSumDi = (LinearLayout) View.inflate(MainActivity.this, R.layout.sinsumdifference, null);
	    		variable_input_image.addView(SinSumDi);
				break;
			case 8:
				LinearLayout TanSumDi = (LinearLayout) View.inflate(MainActivity.this, R.layout.tansumdifference, null);
	    		variable_input_image.addView(TanSumDi);
				break;
			case 9:
				LinearLayout CosSumDi = (LinearLayout) View.inflate(MainActivity.this, R.layout.cossumdifference, null);
	    		variable_input_image.addView(CosSumDi);
				break;
			case 10:
				LinearLayout CosLaw = (LinearLayout) View.inflate(MainActivity.this, R.layout.cosinelaw, null);
	    		variable_input_image.addView(CosLaw);
				break;
			case 11:
				LinearLayout ArithmeticSum = (LinearLayout) View.inflate(MainActivity.this, R.layout.arithmeticsequencesum, null);
	    		variable_input_image.addView(ArithmeticSum);
				break;
			case 12:
				LinearLayout GeometricSum = (LinearLayout) View.inflate(MainActivity.this, R.layout.geometricsequencesum, null);
	    		variable_input_image.addView(GeometricSum);
				break;
			// Positions past 12 show the error toast and leave the container empty, while
			// whereonlist still holds the new position.
			default:
				Toast.makeText(MainActivity.this, mes, Toast.LENGTH_SHORT).show();
				break;
			}
			
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView adds the content.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
		
		// Must be found before the list listener can fire, because the listener writes into this
		// container.
		variable_input_image = (LinearLayout) findViewById(R.id.image_input);
		
		// Shows the quadratic inputs at start to match the initial whereonlist value of 0.
		LinearLayout Quadratic = (LinearLayout) View.inflate(MainActivity.this, R.layout.quadratic, null);
		variable_input_image.addView(Quadratic);
		
		// Each string in R.array.equation becomes one row, and the row index is the position the
		// listener receives.
		ArrayAdapter<CharSequence> Adapter = ArrayAdapter.createFromResource(
                this, R.array.equation, android.R.layout.simple_list_item_1 );
		ListView list = (ListView) findViewById(R.id.eqlist);
		list.setAdapter(Adapter);
		list.setOnItemClickListener(mItemClickListener);
		// Keeps the scrollbar visible instead of letting it fade, which shows that the list
		// scrolls.
		list.setScrollbarFadingEnabled(false);
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_main, menu);
		// Returns the superclass result after adding the menu_main items.
		return super.onCreateOptionsMenu(menu);
	}
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		
		return super.onPrepareOptionsMenu(menu);
	}

	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Items handled here report true; any other item gets the superclass result.
		boolean result = true;

        switch (item.getItemId())
        {
        case R.id.item1:
            Toast.makeText(getApplicationContext(), "Formula Calculator", Toast.LENGTH_LONG).show();
            break;
        case R.id.item2:
            Toast.makeText(getApplicationContext(), "Created by Sam Example, CI 9th Grade", Toast.LENGTH_LONG).show();
            break;
        default:
            result = super.onOptionsItemSelected(item);

        }

        return result;

}
	
	
	/**
	 * Dispatches on whereonlist to the method for the shown layout. It takes a View argument, the
	 * signature used by click handlers.
	 */
	public void calculation(View view){
		// A field holding only "-" or "." passes the formulas' non-empty checks but does not parse.
		try {
			switch (whereonlist) {
			case 0:
				quadraticcalculation();
				break;
			
			case 1:
				squarerootcalculation();
				break;
			
			case 2:
				factorialcalculation();
				break;
		
			case 3:
				fibonaccicalculation();
				break;
			
			case 4:
				spherevolumecalculation();
				break;
			
			case 5:
				radiancalculation();
				break;
			
			case 6:
				degreecalculation();
				break;
			
			case 7:
				sinsumdifferencecalculation();
				break;
			
			case 8:
				tansumdifferencecalculation();
				break;
			
			case 9:
				cossumdifferencecalculation();
				break;
			
			case 10:
				cosinelawcalculation();
				break;
			
			case 11:
				artseqsumcalculation();
				break;
			
			case 12:
				geoseqsumcalculation();
				break;
			
			default:
				break;
			}
		} catch (NumberFormatException ex) {
			// One catch here covers a parse failure in any formula method, so those methods do not
			// catch it themselves.
			Toast.makeText(this, "Your Input is Invalid", Toast.LENGTH_SHORT).show();
		}
	}
	
	
	/**
	 * Uses the first term, ratio and term count, and writes a single sum.
	 */
	public void geoseqsumcalculation(){
		EditText geoSeqSumT1 = (EditText) findViewById(R.id.GeoSeqSumT1);
		EditText geoSeqSumR = (EditText) findViewById(R.id.GeoSeqSumR);
		EditText geoSeqSumN = (EditText) findViewById(R.id.GeoSeqSumN);
		if(geoSeqSumR.getText().length()>0 && geoSeqSumN.getText().length()>0 && geoSeqSumT1.getText().length()>0){
			double t1= Double.valueOf(geoSeqSumT1.getText().toString());
			double r= Double.valueOf(geoSeqSumR.getText().toString());
			double n= Double.valueOf(geoSeqSumN.getText().toString());
			
            // Finite geometric sum t1(1-r^n)/(1-r), or t1*n when r=1. For example, t1=1, r=2, n=3
            // gives (1-8)/(1-2) = 7.
            double d= r==1 ? t1*n : (t1*(1-Math.pow(r, n))/(1-r));
            
            // The sum goes in ResultsD. ResultsE is cleared so no second result is left over from
            // an earlier formula.
            TextView dresults = (TextView) findViewById(R.id.ResultsD);
            TextView eresults = (TextView) findViewById(R.id.ResultsE);
            dresults.setText(""+d);
            eresults.setText("");
			
		}
		else{
			Toast.makeText(this, "Please fill out all arguments", Toast.LENGTH_SHORT).show();
		}
	}
	
	public void artseqsumcalculation(){
		EditText artSeqSumA1 = (EditText) findViewById(R.id.ArtSeqSumA1);
		EditText artSeqSumAn = (EditText) findViewById(R.id.ArtSeqSumAn);
		EditText artSeqSumN = (EditText) findViewById(R.id.ArtSeqSumN);
		if(artSeqSumA1.getText().length()>0 && artSeqSumAn.getText().length()>0 && artSeqSumN.getText().length()>0){
			double a1= Double.valueOf(artSeqSumA1.getText().toString());
			double an= Double.valueOf(artSeqSumAn.getText().toString());
			double n= Double.valueOf(artSeqSumN.getText().toString());
            // Sum of an arithmetic sequence from its first and last terms. For example, a1=1,
            // an=10, n=10 gives 11/2*10 = 55.
            double d= (a1+an)/2*n;
            
            TextView dresults = (TextView) findViewById(R.id.ResultsD);
            TextView eresults = (TextView) findViewById(R.id.ResultsE);
            dresults.setText(""+d);
            eresults.setText("");
			
		}
		else{
			Toast.makeText(this, "Please fill out all arguments", Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Law of cosines with angle alpha between sides b and c. For example, alpha=90, b=3, c=4 gives
	 * about 25, since cos(pi/2) is only near zero in floating point.
	 */
	public void cosinelawcalculation(){
		EditText cosineLawAlpha = (EditText) findViewById(R.id.CosineLawAlpha);
		EditText cosineLawB = (EditText) findViewById(R.id.CosineLawB);
		EditText cosineLawC = (EditText) findViewById(R.id.CosineLawC);
		if(cosineLawAlpha.getText().length()>0 && cosineLawB.getText().length()>0 && cosineLawC.getText().length()>0){
			double alpha= Double.valueOf(cosineLawAlpha.getText().toString());
			double b= Double.valueOf(cosineLawB.getText().toString());
			double c= Double.valueOf(cosineLawC.getText().toString());
            // alpha is given in degrees
            double d= b*b+c*c-2*b*c*Math.cos(alpha/180*Math.PI);
            
            TextView dresults = (TextView) findViewById(R.id.ResultsD);
            TextView eresults = (TextView) findViewById(R.id.ResultsE);
            // Shows a squared, not a; no square root is taken.
            dresults.setText("a squared = "+d);
            eresults.setText("");
			
		}
		else{
			Toast.makeText(this, "Please fill out all arguments", Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Two angles in radians, since Math.cos and Math.sin take radians.
	 */
	public void cossumdifferencecalculation(){
		EditText cosSumDiA = (EditText) findViewById(R.id.CosSumDiA);
		EditText cosSumDiB = (EditText) findViewById(R.id.CosSumDiB);
		if(cosSumDiA.getText().length()>0 && cosSumDiB.getText().length()>0){
			double a= Double.valueOf(cosSumDiA.getText().toString());
			double b= Double.valueOf(cosSumDiB.getText().toString());
            // d is cos(a+b) and e is cos(a-b) by the sum and difference identities. For example,
            // a=0, b=0 gives 1.0 for both.
            double d= Math.cos(a)*Math.cos(b)-Math.sin(a)*Math.sin(b);
            double e= Math.cos(a)*Math.cos(b)+Math.sin(a)*Math.sin(b);
            
            TextView dresults = (TextView) findViewById(R.id.ResultsD);
            TextView eresults = (TextView) findViewById(R.id.ResultsE);
            dresults.setText(""+d);
            eresults.setText(""+e);
			
		}
		else{
			Toast.makeText(this, "Please fill out all arguments", Toast.LENGTH_SHORT).show();
		}
	}
	
	public void tansumdifferencecalculation(){
		EditText tanSumDiA = (EditText) findViewById(R.id.TanSumDiA);
		EditText tanSumDiB = (EditText) findViewById(R.id.TanSumDiB);
		if(tanSumDiA.getText().length()>0 && tanSumDiB.getText().length()>0){
			double a= Double.valueOf(tanSumDiA.getText().toString());
			double b= Double.valueOf(tanSumDiB.getText().toString());
            // d is tan(a+b) and e is tan(a-b). When a denominator is zero, double division gives
            // an infinity or NaN instead of throwing.
            double d= (Math.tan(a)+Math.tan(b))/(1-Math.tan(a)*Math.tan(b));
            double e= (Math.tan(a)-Math.tan(b))/(1+Math.tan(a)*Math.tan(b));
            
            TextView dresults = (TextView) findViewById(R.id.ResultsD);
            TextView eresults = (TextView) findViewById(R.id.ResultsE);
            dresults.setText(""+d);
            eresults.setText(""+e);
			
		}
		else{
			Toast.makeText(this, "Please fill out all arguments", Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Angles are read as radians.
	 */
	public void sinsumdifferencecalculation(){
		EditText sinSumDiA = (EditText) findViewById(R.id.SinSumDiA);
		EditText sinSumDiB = (EditText) findViewById(R.id.SinSumDiB);
		if(sinSumDiA.getText().length()>0 && sinSumDiB.getText().length()>0){
			double a= Double.valueOf(sinSumDiA.getText().toString());
			double b= Double.valueOf(sinSumDiB.getText().toString());
            // d is sin(a+b) and e is sin(a-b). For example, a=0, b=0 gives 0.0 for both.
            double d= Math.sin(a)*Math.cos(b)+Math.cos(a)*Math.sin(b);
            double e= Math.sin(a)*Math.cos(b)-Math.cos(a)*Math.sin(b);
            
            TextView dresults = (TextView) findViewById(R.id.ResultsD);
            TextView eresults = (TextView) findViewById(R.id.ResultsE);
            dresults.setText(""+d);
            eresults.setText(""+e);
			
		}
		else{
			Toast.makeText(this, "Please fill out all arguments", Toast.LENGTH_SHORT).show();
		}
	}
	
	
	/**
	 * Real roots of a*x^2 + b*x + c = 0, shown with the + root in ResultsD and the - root in
	 * ResultsE.
	 */
	public void quadraticcalculation(){
		EditText quadA = (EditText) findViewById(R.id.QuadA);
		EditText quadB = (EditText) findViewById(R.id.QuadB);
		EditText quadC = (EditText) findViewById(R.id.QuadC);
		if(quadA.getText().length()>0 && quadB.getText().length()>0 && quadC.getText().length()>0){
			double a= Double.valueOf(quadA.getText().toString());
			double b= Double.valueOf(quadB.getText().toString());
			double c= Double.valueOf(quadC.getText().toString());
			// a must be nonzero and the discriminant strictly positive. a=0, a zero discriminant
			// (a single repeated root) and negative values fall to the toast below. For example,
			// a=1, b=-3, c=2 gives 2.0 and 1.0.
			if(a!=0 && b*b-4*a*c>0){
            double d= (-b+Math.sqrt(b*b-4*a*c))/(2*a);
            double e= (-b-Math.sqrt(b*b-4*a*c))/(2*a);
            
            TextView dresults = (TextView) findViewById(R.id.ResultsD);
            TextView eresults = (TextView) findViewById(R.id.ResultsE);
            dresults.setText(""+d);
            eresults.setText(""+e);
			}
			else{
				// When this branch runs, earlier results stay on screen, because neither result
				// view is written.
				Toast.makeText(this, "Your input is invalid. The results are not rational numbers.", Toast.LENGTH_SHORT).show();
			}
			
		}
		else{
			Toast.makeText(this, "Please fill out all arguments", Toast.LENGTH_SHORT).show();
		}
	}
	
	public void squarerootcalculation(){
		EditText rootA = (EditText) findViewById(R.id.RootA);
		if(rootA.getText().length()>0){
			// only whole numbers, optionally negative, are accepted
			boolean wholenumber = rootA.getText().toString().matches("^-?[0-9]+");
			// Input with a decimal point or other characters is refused here, before any parse is
			// tried.
			if(wholenumber){
			double a= Double.valueOf(rootA.getText().toString());
			TextView eresults = (TextView) findViewById(R.id.ResultsE);
            eresults.setText("");
			if(a>=0){
            double d= Math.sqrt(a);
            TextView dresults = (TextView) findViewById(R.id.ResultsD);
            dresults.setText(""+d);
			}
			else{
	            // Negative input shows the root of its absolute value with an "i" suffix. For
	            // example, -9 shows "3.0i".
	            double d= Math.sqrt(-a);
	            TextView dresults = (TextView) findViewById(R.id.ResultsD);
	            dresults.setText(""+d+"i");
			}
			}
			else{
				Toast.makeText(this, "Your Input is Invalid", Toast.LENGTH_SHORT).show();
			}
		}
		else{
			Toast.makeText(this, "Please fill out all arguments", Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Inputs above 170 are refused before the recursion runs, since 171! is beyond the largest
	 * double.
	 */
	public void factorialcalculation(){
		EditText factA = (EditText) findViewById(R.id.factA);
		if(factA.getText().length()>0){
			double a = Double.valueOf(factA.getText().toString());
			TextView eresults = (TextView) findViewById(R.id.ResultsE);
            eresults.setText("");
			if(a>170){
				Toast.makeText(this,"Input Too Large to Compute", Toast.LENGTH_SHORT).show();
			}
			else{
				// factorial reports inputs below 1 or not whole with -1, which is checked next.
				double d= factorial(a);
				if(d==-1){
					Toast.makeText(this, "Invalid Input", Toast.LENGTH_SHORT).show();
				}
				else{
				TextView dresults = (TextView) findViewById(R.id.ResultsD);
				dresults.setText(""+d);
				}
			}			
		}
		else{
			Toast.makeText(this, "Please fill out all arguments", Toast.LENGTH_SHORT).show();
		}
	}
	
	// Returns -1 for inputs below 1 or not whole
	double factorial(double a){
		double d;
		// Values below 1 or with a fraction are refused. For example, 2.5 % 1 is 0.5, so it
		// returns -1.
		if (a<1 || a%1!=0){
			d=-1;
		}
		else if(a==1){
			d=1;
		}
		else{
			// Recursion down to 1. For example, 5 gives 5*4*3*2*1 = 120.
			d=a * factorial(a-1);
		}
		return d;
	}
	
	/**
	 * Inputs above 34 are refused before the doubly recursive fibonacci runs.
	 */
	public void fibonaccicalculation(){
		EditText FibA = (EditText) findViewById(R.id.FibA);
		if(FibA.getText().length()>0){
			double a = Double.valueOf(FibA.getText().toString());
			TextView eresults = (TextView) findViewById(R.id.ResultsE);
            eresults.setText("");
			if(a>34){
				Toast.makeText(this,"Input Too Large to Compute", Toast.LENGTH_SHORT).show();
			}
			else{
				double d= fibonacci(a);
				if(d==-1){
					Toast.makeText(this, "Invalid Input", Toast.LENGTH_SHORT).show();
				}
				else{
				TextView dresults = (TextView) findViewById(R.id.ResultsD);
				dresults.setText(""+d);
				}
			}			
		}
		else{
			Toast.makeText(this, "Please fill out all arguments", Toast.LENGTH_SHORT).show();
		}
	}
	
	// Returns -1 for inputs below 1
	double fibonacci(double a){
		double d;
		// Positions 1 and 2 give 1. Each later value is the sum of the two before it, so 10 gives
		// 55.
		if (a<1){
			d=-1;
		}
		else if(a<3){
			d=1;
		}
		else{
			// Each call makes two more calls. A value with a fraction is not refused; for example,
			// 3.5 gives fibonacci(1.5)+fibonacci(2.5) = 2.
			d=fibonacci(a-2) + fibonacci(a-1);
			
		}
		return d;
	}
	
	public void spherevolumecalculation(){
		EditText sphvolA = (EditText) findViewById(R.id.sphereA);
		if(sphvolA.getText().length()>0){
			double a = Double.valueOf(sphvolA.getText().toString());
			TextView eresults = (TextView) findViewById(R.id.ResultsE);
            eresults.setText("");
            // Volume 4/3*pi*r^3, reordered as r^3/3*4*pi. For example, r=3 gives 27/3*4*pi, about
            // 113.1.
            double d= a*a*a/3*4*Math.PI;
            TextView dresults = (TextView) findViewById(R.id.ResultsD);
            dresults.setText(""+d);
        }
		else{
			Toast.makeText(this, "Please fill out all arguments", Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Converts degrees to radians. Negative input gets a toast.
	 */
	public void radiancalculation(){
		EditText RadA = (EditText) findViewById(R.id.radA);
		if(RadA.getText().length()>0){
			double a = Double.valueOf(RadA.getText().toString());
			if(a>=0){
            // For example, 180 gives pi, about 3.14159.
            double d= a/180*Math.PI;
            TextView dresults = (TextView) findViewById(R.id.ResultsD);
            dresults.setText(""+d);
            TextView eresults = (TextView) findViewById(R.id.ResultsE);
            eresults.setText("");
			}
			else{
				Toast.makeText(this, "Your input is invalid. The results are not positive rational numbers.", Toast.LENGTH_SHORT).show();
			}
			
		}
		else{
			Toast.makeText(this, "Please fill out all arguments", Toast.LENGTH_SHORT).show();
		}
	}
	/**
	 * Converts radians to degrees, the reverse of radiancalculation, with the same rule that input
	 * must not be negative.
	 */
	public void degreecalculation(){
		EditText DegA = (EditText) findViewById(R.id.degA);
		if(DegA.getText().length()>0){
			double a = Double.valueOf(DegA.getText().toString());
			if(a>=0){
            // For example, 1 gives 180/pi, about 57.2958.
            double d= a/Math.PI*180;
            TextView dresults = (TextView) findViewById(R.id.ResultsD);
            dresults.setText(""+d);
            TextView eresults = (TextView) findViewById(R.id.ResultsE);
            eresults.setText("");
			}
			else{
				Toast.makeText(this, "Your input is invalid. The results are not positive rational numbers.", Toast.LENGTH_SHORT).show();
			}
			
		}
		else{
			Toast.makeText(this, "Please fill out all arguments", Toast.LENGTH_SHORT).show();
		}
	}
	

	
}
