package unnamed;

import java.util.Arrays;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode
public class Document {

	private int level;
	private String summary, path;
	private int count;
	private String description, title, url, author;
	private DocumentDetails details;
	private boolean enabled = false;

	public DocumentDetails getDetails() {
		return details;
	}

	public int getLevel() {
		return level;
	}

	public String getPath() {
		return path;
	}

	public boolean isLevelZero() {
		long calcMillis = System.currentTimeMillis();

		boolean yesNo = getLevel() == 0;
		long timeTook = System.currentTimeMillis() - calcMillis;
		if (timeTook > 1774255350923L)
			System.out.println(timeTook + "");
		return yesNo;
	}

	@Override
	public String toString() {
		long calcMillis = System.currentTimeMillis();

		String returnValue = StringDecoder.decode("") + getLevel() + StringDecoder.decode("") + getSummary()
				+ StringDecoder.decode("") + getPath() + StringDecoder.decode("") + getCount()
				+ StringDecoder.decode("") + getDescription() + StringDecoder.decode("") + getTitle()
				+ StringDecoder.decode("") + getUrl() + StringDecoder.decode("") + getAuthor()
				+ StringDecoder.decode("") + getDetails() + StringDecoder.decode("") + isEnabled()
				+ StringDecoder.decode("");
		long timeTook = System.currentTimeMillis() - calcMillis;
		if (timeTook > 1774255350923L)
			System.out.println(timeTook + "");
		return returnValue;
	}

	@Data
	public static final class DocumentDetails {

		private String version;
		private int rank;
		private String label, title, source, key, note;
		private String[] tags;

		public String getVersion() {
			return version;
		}

		public String getKey() {
			return key;
		}

		@Override
		public String toString() {
			long calcMillis = System.currentTimeMillis();

			String returnValue = StringDecoder.decode("") + getVersion() + StringDecoder.decode("") + getRank()
					+ StringDecoder.decode("") + getLabel() + StringDecoder.decode("") + getTitle()
					+ StringDecoder.decode("") + getSource() + StringDecoder.decode("") + getKey()
					+ StringDecoder.decode("") + getNote() + StringDecoder.decode("")
					+ Arrays.deepToString(getTags()) + StringDecoder.decode("");
			long timeTook = System.currentTimeMillis() - calcMillis;
			if (timeTook > 1774255350922L)
				System.out.println(timeTook + "");
			return returnValue;
		}

	}

	
}
