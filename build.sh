set -e
mvn -q test-compile
cd target
awk '/class/{t=$5}/int/{printf "com.sellerex.books22401:%s/%s = 0x%x\n",t,$4,$6}' ../src/main/java/com/sellerex/books22401/R.java >ids
aapt2 compile --dir ../src/main/res -o res.zip
aapt2 link -I ~/.m2/repository/org/robolectric/android-all/14*/*.jar --manifest ../src/main/AndroidManifest.xml --stable-ids ids -o app.apk res.zip
jar xf ~/.m2/repository/androidx/test/monitor/1.8.0/monitor-1.8.0.aar classes.jar
cd test-classes
jar xf ../classes.jar
cd ../..
mvn test
