package unnamed;

public class FilePart {
    public final int partIndex;
    public final int partCount;
    public final long partByteLength;
    public final long fileByteLength;

    public final long startByte;
    public final long endByte;


    public FilePart(int partIndex,int partCount,long partByteLength,long fileByteLength,long startByte,long endByte){
        this.partIndex = partIndex;
        this.partCount = partCount;
        this.partByteLength = partByteLength;
        this.fileByteLength = fileByteLength;
        this.startByte = startByte;
        this.endByte = endByte;
    }

    /**
     * 是否有分片
     */
    public boolean hasParts() {
        return partCount != 0;
    }

    /**
     * 是否是最后一个分片
     */
    public boolean isLastPart() {
        return partIndex+1 == partCount;
    }

    /**
     * 是否是第一个分片
     */
    public boolean isFirstPart() {
        return partIndex == 0;
    }
    /**
     * 根据分片序号生成文件名
     *
     * @return 分片文件名
     */
    public String partFileName(final String fileName) {
        return FileNameFormatter.format(fileName, partIndex);
    }

    /**
     * 总共一个分片，就相当于没有分
     */
    public boolean isSinglePart() {
        return partCount == 1;
    }
}
