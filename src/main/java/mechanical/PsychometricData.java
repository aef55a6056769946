package mechanical;

public class PsychometricData {
	/**
	 * Units are imperial: temperatures in degrees Fahrenheit, pressures in atm, enthalpies in
	 * Btu/lb.
	 */
	static double

	NMol = 0.62198,

	RHMax = 1, tolRel = 0.00000100,
	HfgRef = 1061.0, CpVap = 0.444, CpWat = 1.0, CpAir = 0.240, RAir = 0.02521, kPaMult = 101.325,

	TAbs = 459.67, TKelMult = 0.555556;
	/**
	 * Starting guess for the iterative solvers (70 °F). TAdp also uses it to scale its error.
	 */
	static int TAmb = 70;

	String VB_Name = "f_Psych";

	// Saturation pressure (atm) at a temperature in degrees Fahrenheit
	public static double SatPress(double TArg)

	{
		double T,
			kPa = 0.0;

		// Fahrenheit to Kelvin: 32 °F gives 491.67 * 0.555556 = 273.15.
		T = (TAbs + TArg) * TKelMult;

		// Below 273.15 K the expression for saturation over ice is used, otherwise the one over
		// liquid water. A NaN input matches neither and returns 0.
		if (T < 273.15) {
			kPa = (Math.exp(
					-5674.5359 / T + -0.51523058 + -0.009677843 * T
							+ T * T * (6.2215701e-07 + (2.0747825e-09 + -9.484024e-13 * T) * T)
							+ 4.1635019 * Math.log(T)));

		} else if (T >= 273.15) {
			kPa = (Math.exp(
					-5800.2206 / T + -5.516256 + (-0.048640239 + (4.1764768e-05 + -1.4452093e-08 * T) * T) * T
							+ 6.5459673 * Math.log(T)));

		}
		return kPa / kPaMult;
	}

	// Saturation temperature for a pressure, solved by the secant method
	public static double SatTemp(double Ps) {

		double TOld, TNew, T, POld,

		P, Slope;

		TOld = TAmb;
		POld = SatPress(TOld);
		// The secant needs two starting points, 70 and 71 °F.
		TNew = TOld + 1;

		do {
			T = TNew;
			P = SatPress(T);
			Slope = (P - POld) / (T - TOld);
			TNew = T - (P - Ps) / Slope;
			// The old point is replaced only when the new one is closer to the target, so the
			// secant always pivots on the best point so far.
			if (Math.abs(P - Ps) < Math.abs(POld - Ps)) {
				POld = P;
				TOld = T;
			}
		} while (!(Math.abs(TNew - T) < tolRel));
		return TNew;
	}

	public static double AtmP(double H) {

		// Gives 1.0 at H = 0 and 1/e, about 0.368, at H = 27000.
		return Math.exp(-H / 27000.0);
	}

	public static double HumRatRH(double T, double RH, double PAtm) {

		// RH is a fraction of RHMax. Example: pw = 0.02 at PAtm = 1 gives 0.62198 * 0.02 / 0.98 =
		// 0.0127.
		double pw = SatPress(T) * RH / RHMax;
		return NMol * pw / (PAtm - pw);
	}

	// Relative humidity given temperature and humidity ratio
	public static double RelHum(double T, double W, double PAtm) {

		double Pv = PAtm * W / (NMol + W);
		return Pv / SatPress(T) * RHMax;
	}

	public static double Enthalpy(double T, double W) {

		// Example: T = 70, W = 0.01 gives 16.8 + 1092.08 * 0.01 = 27.72.
		return CpAir * T + (HfgRef + CpVap * T) * W;
	}

	public static Object DewPoint(double HumRat, double PAtm) {

		double Partial;

		// This is the partial pressure of the water vapour; the dew point is the temperature where
		// it equals the saturation pressure.
		Partial = PAtm * HumRat / (NMol + HumRat);
		return (SatTemp(Partial));
	}

	// Wet bulb temperature
	public static Object WetBulb(double T, double WDes, double PAtm) {

		double Wsat = HumRatRH(T, RHMax, PAtm);
		double TWBOld, TWBNew, TWB, WOld;
		double WStar;
		double W, Slope;

		TWBOld = T;
		WOld = Wsat;
		TWBNew = TWBOld - 1;
		do {
			TWB = TWBNew;
			WStar = HumRatRH(TWB, RHMax, PAtm);
			// Energy balance giving the humidity ratio that would produce wet bulb TWB at dry bulb
			// T.
			W = ((HfgRef - (CpWat - CpVap) * TWB) * WStar - CpAir * (T - TWB)) / ((HfgRef + CpVap * T) - (CpWat * TWB));
			Slope = (W - WOld) / (TWB - TWBOld);
			TWBNew = TWB - (W - WDes) / Slope;
			if (Math.abs(W - WDes) < Math.abs(WOld - WDes)) {
				WOld = W;
				TWBOld = TWB;
			}
		} while (!(Math.abs((TWBNew - TWB) / TWB) < tolRel));
		return (TWB);
	}

	// Specific volume
	public static double SpecVol(double T, double W, double PAtm) {

		// This is the partial pressure of the dry air, equal to PAtm minus the vapour partial
		// pressure.
		double pAir = NMol * PAtm / (NMol + W),

		sv = RAir * (TAbs + T) / pAir;
		return sv;
	}

	// Humidity ratio given enthalpy
	public static double HumRatH(double T, double H) {

		// Basic sensible/latent heat energy equation
		return (H - CpAir * T) / (HfgRef + CpVap * T);
	}

	// Temperature given enthalpy and humidity ratio
	public static double TempH(double W, double H) {

		// Basic sensible/latent heat energy equation
		return (H - HfgRef * W) / (CpAir + CpVap * W);
	}

	// Temperature given enthalpy and relative humidity, solved by the secant method
	public static double TempHRH(double H, double RH, double PAtm) {

		double YTarget;
		double XOld, XNew, YOld, X, Y, Slope;

		YTarget = H;
		XOld = TAmb;
		YOld = Enthalpy(XOld, HumRatRH(XOld, RH, PAtm));
		XNew = XOld + 1;
		do {
			X = XNew;
			Y = Enthalpy(X, HumRatRH(X, RH, PAtm));
			Slope = (Y - YOld) / (X - XOld);
			XNew = X - (Y - YTarget) / Slope;
			if (Math.abs(Y - YTarget) < Math.abs(YOld - YTarget)) {
				YOld = Y;
				XOld = X;
			}
		} while (!(Math.abs(XNew - X) / X < tolRel));
		return (XNew);

	}

	public static double RHTwb(double T, double TWB, double PAtm) {

		double
		// Saturation pressure at dry bulb
		psatDB = SatPress(T),
				// Humidity ratio at dry bulb
				d = NMol * psatDB / (PAtm - psatDB),

				// Saturation pressure at wet bulb
				psatWB = SatPress(TWB),
				// Saturation humidity ratio at wet bulb
				WStar = NMol * psatWB / (PAtm - psatWB);

		// Unsaturated humidity ratio
		double W = ((HfgRef - (CpWat - CpVap) * TWB) * WStar - CpAir * (T - TWB)) / ((HfgRef + CpVap * T) - (CpWat * TWB));

		// Relative humidity
		return PAtm * W / (NMol + W) / psatDB * RHMax;
	}

	public static double HumRatTWB(double T, double TWB, double PAtm) {

		double W;
		double RH;

		// Goes through relative humidity and back to a humidity ratio at the dry-bulb temperature.
		RH = RHTwb(T, TWB, PAtm);
		W = HumRatRH(T, RH, PAtm);
		return (W);
	}

	public static double HfgWat(double T) {

		// Example: 1061 at 0 °F and 1061 - 55.6 = 1005.4 at 100 °F.
		return (HfgRef - (CpWat - CpVap) * T);
	}

	// Apparatus dew point, solved by the secant method
	public static double TAdp(double T1, double W1, double T2, double W2, double PAtm) {

		double SHRSlope, TAdpOld, RH1, RH2, TAdpNew, WAdp, ErrOld, Err, tempTAdp;

		// Slope of the line through both states; T1 equal to T2 divides by zero.
		SHRSlope = (W1 - W2) / (T1 - T2);
		TAdpOld = T1;
		RH1 = RelHum(TAdpOld, W1, PAtm);
		RH2 = RelHum(T2, W2, PAtm);
		// First estimate: interpolate linearly to where relative humidity reaches RHMax.
		TAdpOld = T1 - (RH1 - RHMax) / (RH1 - RH2) * (T1 - T2);
		WAdp = HumRatRH(TAdpOld, RHMax, PAtm);
		TAdpNew = T1 - (W1 - WAdp) / SHRSlope;
		ErrOld = TAdpNew - TAdpOld;
		do {
			tempTAdp = TAdpNew;
			WAdp = HumRatRH(tempTAdp, RHMax, PAtm);
			Err = T1 - (W1 - WAdp) / SHRSlope - tempTAdp;
			// Secant step between the old and the current estimate
			TAdpNew = tempTAdp - (tempTAdp - TAdpOld) * Err / (Err - ErrOld);
			// Keep track of smaller error
			if (Math.abs(Err) < Math.abs(ErrOld)) {
				ErrOld = Err;
				TAdpOld = tempTAdp;
			}
		} while (!(Math.abs(Err) / TAmb < tolRel));
		return (tempTAdp);
	}

}
