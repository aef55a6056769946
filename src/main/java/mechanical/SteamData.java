/*
 * Each public property method is a one-line call to a shared IF97 instance, wrapped by of() so
 * that any exception from the library comes back as NaN instead of reaching the caller. Saturation
 * values are keyed by temperature (_T) or pressure (_p), single-phase values by p and T (_pT), and
 * the rest by p and h (_ph). The two region methods work differently: they take SI-style MPa and
 * K, then convert to bar and °C before calling the other methods of this class.
 */
package mechanical;

import com.hummeling.if97.IF97;

/**
 * Water and steam properties (IAPWS-IF97) for SteamProperties and Psychometric, handed on to the
 * IF97 library in its engineering units: bar, °C, kJ/kg, kg/m³, kJ/(kg·K), m/s. Out of range
 * the T, p and p-T functions give NaN; the p-h functions hand on IF97's extrapolation (10 bar with
 * h 10000 gives 2.95E29 °C). region_pT and region_ph take MPa (and K or kJ/kg) and return the IF97
 * region number, 4 being the two-phase region.
 */
public class SteamData {

	/**
	 * A single instance serves every call, so all inputs and outputs share its engineering units.
	 */
	private static final IF97 if97 = new IF97(IF97.UnitSystem.ENGINEERING);

	private interface Property {
		double get() throws Exception;
	}

	/**
	 * Runs one library query and turns any exception into NaN; this is how out-of-range inputs
	 * reach callers.
	 */
	private static double of(Property property) {
		try {
			return property.get();
		} catch (Exception e) {
			return Double.NaN;
		}
	}

	public static double psat_T(final double t) { return of(() -> if97.saturationPressureT(t)); }
	public static double hL_T(final double t) { return of(() -> if97.specificEnthalpySaturatedLiquidT(t)); }
	/**
	 * IF97 gives specific volume, so density is its reciprocal; 0.001 m³/kg becomes 1000 kg/m³.
	 * The rhoV and rhoL methods below use the same reciprocal.
	 */
	public static double rhoL_T(final double t) { return of(() -> 1 / if97.specificVolumeSaturatedLiquidT(t)); }
	public static double sL_T(final double t) { return of(() -> if97.specificEntropySaturatedLiquidT(t)); }
	public static double hV_T(final double t) { return of(() -> if97.specificEnthalpySaturatedVapourT(t)); }
	public static double rhoV_T(final double t) { return of(() -> 1 / if97.specificVolumeSaturatedVapourT(t)); }
	public static double sV_T(final double t) { return of(() -> if97.specificEntropySaturatedVapourT(t)); }

	/**
	 * In the pressure-keyed saturation methods, p is in bar.
	 */
	public static double Tsat_p(final double p) { return of(() -> if97.saturationTemperatureP(p)); }
	public static double hL_p(final double p) { return of(() -> if97.specificEnthalpySaturatedLiquidP(p)); }
	public static double rhoL_p(final double p) { return of(() -> 1 / if97.specificVolumeSaturatedLiquidP(p)); }
	public static double sL_p(final double p) { return of(() -> if97.specificEntropySaturatedLiquidP(p)); }
	public static double hV_p(final double p) { return of(() -> if97.specificEnthalpySaturatedVapourP(p)); }
	public static double rhoV_p(final double p) { return of(() -> 1 / if97.specificVolumeSaturatedVapourP(p)); }
	public static double sV_p(final double p) { return of(() -> if97.specificEntropySaturatedVapourP(p)); }

	public static double h_pT(final double p, final double t) { return of(() -> if97.specificEnthalpyPT(p, t)); }
	public static double rho_pT(final double p, final double t) { return of(() -> if97.densityPT(p, t)); }
	public static double s_pT(final double p, final double t) { return of(() -> if97.specificEntropyPT(p, t)); }
	public static double Cp_pT(final double p, final double t) { return of(() -> if97.isobaricHeatCapacityPT(p, t)); }
	public static double w_pT(final double p, final double t) { return of(() -> if97.speedOfSoundPT(p, t)); }

	/**
	 * In the p-h methods, p is in bar and h is in kJ/kg.
	 */
	public static double x_ph(final double p, final double h) { return of(() -> if97.vapourFractionPH(p, h)); }
	public static double T_ph(final double p, final double h) { return of(() -> if97.temperaturePH(p, h)); }
	public static double rho_ph(final double p, final double h) { return of(() -> if97.densityPH(p, h)); }
	public static double s_ph(final double p, final double h) { return of(() -> if97.specificEntropyPH(p, h)); }
	public static double Cp_ph(final double p, final double h) { return of(() -> if97.isobaricHeatCapacityPH(p, h)); }
	public static double w_ph(final double p, final double h) { return of(() -> if97.speedOfSoundPH(p, h)); }

	/**
	 * Region from the IF97 boundaries: the saturation line up to 623.15 K, the B23 line between
	 * regions 2 and 3 up to 863.15 K, region 2 up to 1073.15 K and region 5 up to 2273.15 K at 50
	 * MPa or less.
	 */
	public static double region_pT(double p, double T) {
		// Anything outside IF97's range is rejected before any library call: below 273.15 K,
		// non-positive pressure or above 100 MPa, above 2273.15 K, or above 1073.15 K at more than
		// 50 MPa.
		if (T < 273.15 || p <= 0 || p > 100 || T > 2273.15 || (T > 1073.15 && p > 50))
			return Double.NaN;
		if (T > 1073.15)
			return 5;
		if (T <= 623.15) {
			// psat_T takes °C and returns bar, so T is shifted to °C and the result divided by 10
			// to get MPa; 373.15 K gives about 0.1014 MPa.
			double ps = psat_T(T - 273.15) / 10;
			// Above the saturation pressure is liquid region 1, below it is vapour region 2; only
			// exact equality gives region 4.
			return p > ps ? 1 : p < ps ? 2 : 4;
		}
		// B23 boundary pressure in MPa as a quadratic in T in K; at 623.15 K it gives about 16.53
		// MPa, the saturation pressure at that temperature, so the two boundaries meet.
		double pB23 = 348.05185628969 - 1.1671859879975 * T + 1.0192970039326e-3 * T * T;
		return p > pB23 ? 3 : 2;
	}

	/**
	 * Region 4 between the saturated liquid and vapour enthalpies below the critical pressure;
	 * elsewhere the region of the temperature that p and h give.
	 */
	public static double region_ph(double p, double h) {
		// p comes in MPa but hL_p and hV_p take bar, hence p*10. At or above 22.064 MPa there is
		// no two-phase band. Example: 0.1 MPa with h = 1000 kJ/kg lies between about 417 and 2675
		// kJ/kg, so it is region 4.
		if (p < 22.064 && h > hL_p(p * 10) && h < hV_p(p * 10))
			return 4;
		// T_ph takes bar and returns °C, so the result is converted back to K for region_pT.
		return region_pT(p, T_ph(p * 10, h) + 273.15);
	}
}
