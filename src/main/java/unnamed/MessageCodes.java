package unnamed;

public interface MessageCodes {
    int CODE_10129 = 10129;
    int CODE_10102 = 10102;
    int CODE_10103 = 10103;
}
