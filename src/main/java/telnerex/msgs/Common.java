package telnerex.msgs;

/** Messages and enums exchanged with the CommServe: plain beans, encoded as XML on the wire. */
public class Common {

	/** A user name with its password and the password's confirmation, byte-encoded; changes are observable. */
	public static class UserPassword extends com.jgoodies.binding.beans.Model {

		/** The bean's property names; each key is the same as the name of the field it refers to. */
		public interface Fields {
			String USER_NAME = "userName";
			String PASSWORD = "password";
			String CONFIRM_PASSWORD = "confirmPassword";
		}

		private String userName;
		private byte[] password;
		private byte[] confirmPassword;

		public UserPassword() {
		}

		/** A copy of {@code other}, with copies of its password arrays. */
		public UserPassword(UserPassword other) {
			userName = other.userName;
			password = other.password == null ? null : other.password.clone();
			confirmPassword = other.confirmPassword == null ? null : other.confirmPassword.clone();
		}

		public String getUserName() {
			return userName;
		}

		public void setUserName(String userName) {
			String old = this.userName;
			this.userName = userName;
			firePropertyChange(Fields.USER_NAME, old, userName);
		}

		public byte[] getPassword() {
			return password;
		}

		public void setPassword(byte[] password) {
			byte[] old = this.password;
			this.password = password;
			firePropertyChange(Fields.PASSWORD, old, password);
		}

		public byte[] getConfirmPassword() {
			return confirmPassword;
		}

		public void setConfirmPassword(byte[] confirmPassword) {
			byte[] old = this.confirmPassword;
			this.confirmPassword = confirmPassword;
			firePropertyChange(Fields.CONFIRM_PASSWORD, old, confirmPassword);
		}
	}
}
