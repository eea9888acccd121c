/**
 * One bird on the board, or one cell's fly-off animation: position, speed, the rotation slot of
 * its images, and isCheck, which keeps it from being drawn.
 */
public class Bird {
	float x, y;
	float vx, vy;
	int mRotate;
	boolean isCheck;

	void set(float _x, float _y, float _vx, float _vy, boolean _isCheck) {
		x = _x;
		y = _y;
		vx = _vx;
		vy = _vy;
		isCheck = _isCheck;
	}
}
