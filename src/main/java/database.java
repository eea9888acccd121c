import javax.microedition.rms.RecordStore;

/**
 * The player's progress in the phone's record stores, kept between runs. Store "db" marks a run
 * that has seeded the others; "level" holds the highest arcade level unlocked, "tlevel" the best
 * time-zone level, and "score" one high score per arcade level, slot i in record i + 1. Each
 * value is the number as text.
 */
public class database {

	int READ_db() {
		return read("db", 1);
	}

	void INSERT_db(String value) {
		write("db", 0, value);
	}

	void INSERT_LEVEL(String value) {
		write("level", 0, value);
	}

	void INSERT_TLEVEL(String value) {
		write("tlevel", 0, value);
	}

	void writeScore() {
		write("score", 0, "0");
	}

	int Read_Score(int slot) {
		return read("score", slot + 1);
	}

	void Updat_Score(int score, int slot) {
		write("score", slot + 1, score + "");
	}

	int READ_LEVEL() {
		return read("level", 1);
	}

	void Updat_Level(String value) {
		write("level", 1, value);
	}

	int READ_TLEVEL() {
		return read("tlevel", 1);
	}

	void Updat_TLevel(String value) {
		write("tlevel", 1, value);
	}

	/**
	 * The number in record id of the store; 0 where the store or the record does not exist.
	 */
	int read(String store, int id) {
		RecordStore rs = null;
		try {
			rs = RecordStore.openRecordStore(store, false);
			return Integer.parseInt(new String(rs.getRecord(id)));
		} catch (Exception e) {
			return 0;
		} finally {
			try {
				rs.closeRecordStore();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Adds value as a new record when id is 0, and otherwise writes it over record id.
	 */
	void write(String store, int id, String value) {
		try {
			RecordStore rs = RecordStore.openRecordStore(store, true);
			byte[] data = value.getBytes();
			if (id == 0)
				rs.addRecord(data, 0, data.length);
			else
				rs.setRecord(id, data, 0, data.length);
			rs.closeRecordStore();
		} catch (Exception e) {
		}
	}
}
