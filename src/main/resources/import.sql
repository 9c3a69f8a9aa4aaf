insert into TrePackage (version, name) values (0, 'VALIDATION');
insert into TrePackage (version, name) values (0, 'NORMALIZATION');
insert into TrePackage (version, name) values (0, 'TARGETING');
insert into TrePackage (version, name) values (0, 'PROCESSING');
