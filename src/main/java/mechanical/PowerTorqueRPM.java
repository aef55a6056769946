/*
 * Solves P = 2πNT/60000 for whichever of power, torque or speed is left empty and writes the
 * answer back into that field. calculate counts the empty fields first: exactly one must be empty.
 */
package mechanical;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.lorrarel.enggtoolboxplus.R;

public class PowerTorqueRPM extends Activity {
	EditText powerInput, torqueInput, rpmInput;
	float p_float, t_float, n_float;

	String power, torque, rpm;
	float pi = (float) Math.PI;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.power_torque_rpm);
		getActionBar().setSubtitle("Eng. Toolbox +");
		setTitle("Power, Torque & Speed");
		powerInput = (EditText) findViewById(R.id.a);
		torqueInput = (EditText) findViewById(R.id.b);
		rpmInput = (EditText) findViewById(R.id.c);
	}

	public void calculate(View view) {
		power = powerInput.getText().toString();
		torque = torqueInput.getText().toString();
		rpm = rpmInput.getText().toString();

		Integer check = 0;

		// Counts empty inputs. More than one empty is rejected below.
		String[] numbrs = { power, torque, rpm };
		for (int i = 0; i < numbrs.length; i++) {
			if (numbrs[i].isEmpty())
				check++;
		}
		// With fewer than two empty fields, the branches pick the single empty one. If none is
		// empty, the last branch shows a warning.
		if (check < 2) {
			if (power.isEmpty()) {
				n_float = Float.valueOf(rpm);
				t_float = Float.valueOf(torque);
				// Example: N = 1500 and T = 100 give 2π·1500·100/60000 ≈ 15.71.
				p_float = (pi * 2 * n_float * t_float) / 60000;
				powerInput.setText(String.valueOf(p_float));
			} else if (rpm.isEmpty()) {
				p_float = Float.valueOf(power);
				t_float = Float.valueOf(torque);
				// Same relation solved for N; the factor 60·1000 equals the 60000 in the power
				// formula.
				n_float = (p_float * 60 * 1000) / (pi * 2 * t_float);
				rpmInput.setText(String.valueOf(n_float));
			} else if (torque.isEmpty()) {
				n_float = Float.valueOf(rpm);
				p_float = Float.valueOf(power);
				t_float = (p_float * 60 * 1000) / (pi * 2 * n_float);
				torqueInput.setText(String.valueOf(t_float));
				Log.d("Torque Calculated", String.valueOf(t_float));
			} else {
				Toast.makeText(PowerTorqueRPM.this,
						"Enter maximum 2 values", Toast.LENGTH_SHORT)
						.show();
			}
		} else {
			Toast.makeText(PowerTorqueRPM.this, "Not enough values entered",
					Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * Empties all three inputs so a new unknown can be chosen.
	 */
	public void clear(View view) {
		powerInput.setText("");
		torqueInput.setText("");
		rpmInput.setText("");

	}
}
