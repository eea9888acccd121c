/**
 * Holds one animated sprite's position, velocity, scale and rotation; set starts a motion that
 * Update advances under a steady pull on vy, and BirdScaling pulses birdScal between 0.1 and 0.15.
 */
public class StarAnimation {
	float x, y;
	float vx, vy;
	float scal, rotation, rotation1, wx, wy;
	float birdScal;
	int star;
	boolean isCheck = true;

	public StarAnimation() {
		scal = -2;
		y = -2;
		x = -2;
		star = 0;
		vx = vy = 0;
		wx = 1;
		wy = 2;
		birdScal  = 0.15f;
	}

	void set(float _x, float _y, float _vx, float _vy, int _star) {
		x = _x;
		y = _y;
		vx = _vx;
		vy = _vy;
		// A negative star such as -3 is stored as 3.
		star = Math.abs(_star);
		scal = 0.15f;
	}

	void Update() {
		x += vx;
		y += vy;
		vy -= 0.01f;
		scal -= 0.001f;
	}
	void setRotation() {
		rotation = 0;
		rotation1 = 0;
		wx = 2;
		wy = 3;
		scal = 0.001f;
	
	}
	void UpdateRotation() {
		rotation += 14;
		rotation1 -= 10;
		scal -= 0.001f;
	
	}
	
	void BirdScaling() {
		if (!isCheck) {
		
			birdScal -=0.001f;
			if(birdScal <= 0.1f) {
				isCheck = true;
			}
		}
		// Not an else: when the block above flips isCheck to true, this one also runs in the same
		// call and adds 0.001 back.
		if (isCheck) {
		
			birdScal +=0.001f;
			if(birdScal >= 0.15f) {
				isCheck = false;
			}
		}
		
	}
}
