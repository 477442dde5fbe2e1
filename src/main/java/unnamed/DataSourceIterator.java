package unnamed;

import com.google.android.exoplayer2.upstream.DataSpec;

import java.util.NoSuchElementException;

/**
 * An iterator over a set of {@link DataSpec DataSpecs}.
 */
public interface DataSourceIterator  {
  boolean next()  ;

  final DataSourceIterator EMPTY = new DataSourceIterator() {
         @Override
         public void reset() {}

         @Override
         public boolean next() { return false; }

         @Override
         public boolean isLast() { return true; }

         @Override
         public DataSpec getDataSpec() {
             throw new NoSuchElementException();
         }

         @Override
         public long getDuration() {
             throw new NoSuchElementException();
         }

         @Override
         public long getOffset() {
             throw new NoSuchElementException();
         }
     };

  DataSpec getDataSpec();
  long getDuration()  ;
  boolean isLast()  ;
   void reset()  ;
  long getOffset()  ;
}
