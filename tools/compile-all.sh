#!/usr/bin/env bash
# Compiles every source file under src/main/java and stubs/ (tools/all.list) as far as the compilers go,
# printing all errors: kotlinc over the Kotlin and Java sources, then javac over the Java sources.
# Usage: bash tools/compile-all.sh 2>&1 | ../shared/part-errors [--files]
cd "$(dirname "$0")/.." || exit 1
mvn -B -q -Dparts.list=tools/all.list generate-sources dependency:build-classpath \
  -Dmdep.outputFile=target/cp.txt -Dmdep.includeScope=compile >/dev/null || exit 1
cp="target/classes:$(tr ':' '\n' < target/cp.txt | grep -v '\.aar$' | paste -sd:)"
m2=$HOME/.m2/repository/org/jetbrains
kotlinc="$m2/kotlin/kotlin-compiler/2.1.0/kotlin-compiler-2.1.0.jar:$m2/kotlin/kotlin-stdlib/2.1.0/kotlin-stdlib-2.1.0.jar"
kotlinc="$kotlinc:$m2/kotlin/kotlin-script-runtime/2.1.0/kotlin-script-runtime-2.1.0.jar:$m2/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar"
kotlinc="$kotlinc:$m2/kotlin/kotlin-daemon-embeddable/2.1.0/kotlin-daemon-embeddable-2.1.0.jar:$m2/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar"
kotlinc="$kotlinc:$m2/kotlinx/kotlinx-coroutines-core-jvm/1.8.1/kotlinx-coroutines-core-jvm-1.8.1.jar:$m2/annotations/13.0/annotations-13.0.jar"
rm -rf target/all-kt target/all-java && mkdir -p target/all-kt target/all-java
java -Xmx12g -cp "$kotlinc" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect -nowarn \
  -jvm-target 17 -cp "$cp:$m2/kotlin/kotlin-stdlib/2.1.0/kotlin-stdlib-2.1.0.jar" -d target/all-kt \
  -Xplugin="$m2/kotlin/kotlin-serialization-compiler-plugin/2.1.0/kotlin-serialization-compiler-plugin-2.1.0.jar" \
  -Xplugin="$m2/kotlin/kotlin-compose-compiler-plugin/2.1.0/kotlin-compose-compiler-plugin-2.1.0.jar" \
  target/staging target/generated-sources/r
find target/staging target/generated-sources/r -name '*.java' > target/all-java.txt
javac -J-Xmx8g -Xmaxerrs 100000 -nowarn -proc:none -encoding UTF-8 --release 17 -d target/all-java \
  -cp "target/all-kt:$cp:$m2/kotlin/kotlin-stdlib/2.1.0/kotlin-stdlib-2.1.0.jar" @target/all-java.txt
