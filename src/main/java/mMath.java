/**
 * Maths that CLDC 1.1's Math lacks.
 */
public class mMath {

	/**
	 * Arc tangent in radians, from -PI/2 to PI/2. Above 1 it uses atan(x) = PI/2 - atan(1/x);
	 * below, the angle is halved twice (atan(x) = 2 atan(x / (1 + sqrt(1 + x*x)))) and the
	 * remaining |x| of at most tan(PI/16) goes through the series x - x^3/3 + x^5/5 - ...
	 */
	static double atan(double x) {
		if (x < 0)
			return -atan(-x);
		if (x > 1)
			return Math.PI / 2 - atan(1 / x);
		x = x / (1 + Math.sqrt(1 + x * x));
		x = x / (1 + Math.sqrt(1 + x * x));
		double term = x, sum = x;
		for (int n = 3; n < 16; n += 2) {
			term *= -x * x;
			sum += term / n;
		}
		return 4 * sum;
	}
}
